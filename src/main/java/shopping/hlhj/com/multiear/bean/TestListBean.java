/*
 * Holds a parsed test: an outer DataBeanX with a result code, a money string, score settings in an
 * inner DataBean, and the question list, where each question carries its answer choices. Because
 * both levels are named data, the scores are reached through getData().getData().
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: TestListBean
 * Response of testList.
 */
public class TestListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * This code sits inside the payload rather than beside data, so it is read as
         * getData().getCode().
         */
        private int code;
        private DataBean data;
        private String money;
        private List<QuestionBean> question;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMoney() {
            return money;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public static class DataBean {

            /**
             * all_score and pass_score are plain ints; nothing here compares them, so deciding a
             * pass is left to the caller.
             */
            private int all_score;
            private int focus_id;
            private int pass_score;

            public int getAll_score() {
                return all_score;
            }

            public int getFocus_id() {
                return focus_id;
            }

            public int getPass_score() {
                return pass_score;
            }
        }

        public static class QuestionBean {

            private List<AnswerBean> answer;
            private String content;
            private int question_id;
            /**
             * type is the raw question kind as an int; the bean does not say what each value means
             * or limit answers by it.
             */
            private int type;

            public List<AnswerBean> getAnswer() {
                return answer;
            }

            public String getContent() {
                return content;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public int getType() {
                return type;
            }

            public static class AnswerBean {

                private String content;
                /**
                 * An answer has only an id and content; nothing marks which choice is correct.
                 */
                private int id;

                public String getContent() {
                    return content;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
