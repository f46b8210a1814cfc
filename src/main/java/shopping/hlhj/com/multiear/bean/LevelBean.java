/*
 * Holds a list reply of entries with three ints: level, low and high. Only the entry class is
 * Serializable, so one entry can be serialized without the wrapper.
 */
package shopping.hlhj.com.multiear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * FileName: LevelBean
 * Response of ShowLevel.
 */
public class LevelBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int high;
        private int level;
        private int low;

        public int getHigh() {
            return high;
        }

        public int getLevel() {
            return level;
        }

        public int getLow() {
            return low;
        }
    }
}
