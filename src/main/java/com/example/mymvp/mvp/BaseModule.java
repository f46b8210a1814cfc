package com.example.mymvp.mvp;

/**
 * Marks the data side of a screen (its requests). It has no members of its own.
 */
public interface BaseModule {
}
