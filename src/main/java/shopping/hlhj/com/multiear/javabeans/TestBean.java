/*
 * Declares an empty class with no fields or methods.
 */
package shopping.hlhj.com.multiear.javabeans;

public class TestBean {
}
