/*
 * Holds one reply about a teacher's duration packages: a status code, a message and a time string
 * that wrap a DataBean of prices, on/off switches and counts. Every member is a plain field with a
 * getter and setter and no logic, so nothing is checked or converted. Callers read the ints
 * directly and parse the price strings themselves. DataBean is a static nested class, so it can be
 * built and filled on its own and then attached with setData.
 */
package shopping.hlhj.com.multiear.bean;

/**
 * FileName: TeacherPackageBean
 * 获取老师的时长包
 */
public class TeacherPackageBean {

    /**
     * Status code of the reply; as an int it reads as 0, not null, when it was never set.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData is called, so check it before reading any price or switch.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the reply. Accessor names keep the field's underscore spelling, for example
     * getVoice_price_240 for voice_price_240, so rename a field and its getter and setter
     * together.
     */
    public static class DataBean {

        /**
         * Both ids are ints and read as 0 when unset.
         */
        private int id;
        private int uid;
        /**
         * Voice prices are Strings, not numbers; the numeric suffix is only part of the name and
         * no code here computes with it. An unset price reads as null.
         */
        private String voice_price_240;
        private String voice_price_360;
        private String voice_price_750;
        /**
         * Text-chat prices take the same String form as the voice prices, with the suffix carried
         * only in the name.
         */
        private String words_price_10080;
        private String words_price_20160;
        private String words_price_43200;
        /**
         * Switches are ints and no range is enforced here; any int, negatives included, is stored
         * and returned unchanged.
         */
        private int words_switch;
        /**
         * voice_price_1, voice_low_time and voice_switch_1 form one group: a String price, an int
         * time and an int switch.
         */
        private String voice_price_1;
        private int voice_low_time;
        private int voice_switch_1;
        private String update_time;
        /**
         * The customized entry keeps its time as an int and its price as a String, so comparing or
         * adding them needs the price parsed first.
         */
        private int customized_time;
        private String customized_price;
        private int voice_switch;
        /**
         * From here each words price has a words_switch with the same suffix (15, 30, 60), a
         * String price beside an int switch; add a new suffix as a pair with both accessors.
         */
        private String words_price_15;
        private int words_switch_15;
        private String words_price_30;
        private int words_switch_30;
        private String words_price_60;
        private int words_switch_60;
        /**
         * Plain int that defaults to 0; nothing here links it to the other fields.
         */
        private int num;
        /**
         * The margin switches are stored apart from words_switch and voice_switch; setting one
         * leaves the others unchanged.
         */
        private int words_switch_margin;
        private int voice_switch_margin;

        /**
         * Returns the raw string as stored, with no date parsing or formatting; an unset value
         * gives null.
         */
        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getWords_switch_margin() {
            return words_switch_margin;
        }

        public void setWords_switch_margin(int words_switch_margin) {
            this.words_switch_margin = words_switch_margin;
        }

        public int getVoice_switch_margin() {
            return voice_switch_margin;
        }

        public void setVoice_switch_margin(int voice_switch_margin) {
            this.voice_switch_margin = voice_switch_margin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCustomized_time() {
            return customized_time;
        }

        public void setCustomized_time(int customized_time) {
            this.customized_time = customized_time;
        }

        public String getCustomized_price() {
            return customized_price;
        }

        public void setCustomized_price(String customized_price) {
            this.customized_price = customized_price;
        }

        public String getVoice_price_240() {
            return voice_price_240;
        }

        public void setVoice_price_240(String voice_price_240) {
            this.voice_price_240 = voice_price_240;
        }

        public String getVoice_price_360() {
            return voice_price_360;
        }

        public void setVoice_price_360(String voice_price_360) {
            this.voice_price_360 = voice_price_360;
        }

        public String getVoice_price_750() {
            return voice_price_750;
        }

        public void setVoice_price_750(String voice_price_750) {
            this.voice_price_750 = voice_price_750;
        }

        public String getWords_price_10080() {
            return words_price_10080;
        }

        public void setWords_price_10080(String words_price_10080) {
            this.words_price_10080 = words_price_10080;
        }

        public String getWords_price_20160() {
            return words_price_20160;
        }

        public void setWords_price_20160(String words_price_20160) {
            this.words_price_20160 = words_price_20160;
        }

        public String getWords_price_43200() {
            return words_price_43200;
        }

        public void setWords_price_43200(String words_price_43200) {
            this.words_price_43200 = words_price_43200;
        }

        public int getVoice_switch() {
            return voice_switch;
        }

        public void setVoice_switch(int voice_switch) {
            this.voice_switch = voice_switch;
        }

        public int getWords_switch() {
            return words_switch;
        }

        public void setWords_switch(int words_switch) {
            this.words_switch = words_switch;
        }

        public String getWords_price_15() {
            return words_price_15;
        }

        public void setWords_price_15(String words_price_15) {
            this.words_price_15 = words_price_15;
        }

        public int getWords_switch_15() {
            return words_switch_15;
        }

        public void setWords_switch_15(int words_switch_15) {
            this.words_switch_15 = words_switch_15;
        }

        public String getWords_price_30() {
            return words_price_30;
        }

        public void setWords_price_30(String words_price_30) {
            this.words_price_30 = words_price_30;
        }

        public int getWords_switch_30() {
            return words_switch_30;
        }

        public void setWords_switch_30(int words_switch_30) {
            this.words_switch_30 = words_switch_30;
        }

        public String getWords_price_60() {
            return words_price_60;
        }

        public void setWords_price_60(String words_price_60) {
            this.words_price_60 = words_price_60;
        }

        public int getWords_switch_60() {
            return words_switch_60;
        }

        public void setWords_switch_60(int words_switch_60) {
            this.words_switch_60 = words_switch_60;
        }

        public String getVoice_price_1() {
            return voice_price_1;
        }

        public void setVoice_price_1(String voice_price_1) {
            this.voice_price_1 = voice_price_1;
        }

        public int getVoice_low_time() {
            return voice_low_time;
        }

        public void setVoice_low_time(int voice_low_time) {
            this.voice_low_time = voice_low_time;
        }

        public int getVoice_switch_1() {
            return voice_switch_1;
        }

        public void setVoice_switch_1(int voice_switch_1) {
            this.voice_switch_1 = voice_switch_1;
        }
    }
}
