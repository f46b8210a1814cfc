/*
 * Holds one user's profile in two parts: user_info with the person's own details, switches and
 * prices, and other_info with counts, labels, mood pictures and current order state. Prices sit
 * three levels down in PackageData, split into one voice conversation entry, set meal entries and
 * written word entries. Only getters are present, so every value is read-only once filled, and
 * unset objects or lists stay null.
 */
package shopping.hlhj.com.multiear.bean;

import java.util.List;

/**
 * FileName: UserZoneBean
 * Response of OrderPackget, OrderVoice, OrderWords, UserZone.
 */
public class UserZoneBean {

    /**
     * Several calls share this one shape, so fields a call does not send stay null or zero.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either part may be null when absent, and the getters return it as is, so check before
         * reading nested values.
         */
        private OtherInfoBean other_info;
        private UserInfoBean user_info;

        public OtherInfoBean getOther_info() {
            return other_info;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public static class OtherInfoBean {

            private int article_num;
            /**
             * black, is_attention and the other int flags are raw values; no meaning is attached
             * to them here.
             */
            private int black;
            private int dynamic_num;
            private String feedback;
            private int is_attention;
            private List<LabelDataBean> label_data;
            private List<MoodDataBean> mood_data;
            /**
             * A single object, not a list, so only one order's state is exposed.
             */
            private OrderInfoBean order_info;
            private int rank;
            private int receive_comment_num;
            private int scan;

            public int getArticle_num() {
                return article_num;
            }

            public int getBlack() {
                return black;
            }

            public int getDynamic_num() {
                return dynamic_num;
            }

            public String getFeedback() {
                return feedback;
            }

            public int getIs_attention() {
                return is_attention;
            }

            public List<LabelDataBean> getLabel_data() {
                return label_data;
            }

            public List<MoodDataBean> getMood_data() {
                return mood_data;
            }

            public OrderInfoBean getOrder_info() {
                return order_info;
            }

            public int getRank() {
                return rank;
            }

            public int getReceive_comment_num() {
                return receive_comment_num;
            }

            public int getScan() {
                return scan;
            }

            /**
             * sort is carried as received; the label list is not ordered by it here.
             */
            public static class LabelDataBean {

                private String cate_name;
                private int sort;

                public String getCate_name() {
                    return cate_name;
                }

                public int getSort() {
                    return sort;
                }
            }

            /**
             * A mood entry holds only a background picture, as text.
             */
            public static class MoodDataBean {

                private String back_pic;

                public String getBack_pic() {
                    return back_pic;
                }
            }

            public static class OrderInfoBean {

                private String order_title;
                /**
                 * The voice and word left times are ints, while word_package_left_time is a
                 * String, so it must be read and parsed apart from the other two.
                 */
                private int voice_left_time;
                /**
                 * word_is_pause is a raw int flag; the bean does not pause or count anything
                 * itself.
                 */
                private int word_is_pause;
                private int word_left_time;
                private String word_package_left_time;
                private int word_start_num;

                public String getOrder_title() {
                    return order_title;
                }

                public int getVoice_left_time() {
                    return voice_left_time;
                }

                public int getWord_is_pause() {
                    return word_is_pause;
                }

                public int getWord_left_time() {
                    return word_left_time;
                }

                public String getWord_package_left_time() {
                    return word_package_left_time;
                }

                public int getWord_start_num() {
                    return word_start_num;
                }
            }
        }

        /**
         * Inside this class this nested UserInfoBean shadows the top-level bean.UserInfoBean, the
         * friend-cache type. Elsewhere, name it UserZoneBean.DataBean.UserInfoBean to get this
         * one.
         */
        public static class UserInfoBean {

            private int age;
            /**
             * A single String here, unlike the certification list in TeacherGetCertBean.
             */
            private String certifications;
            private String city;
            private String education;
            /**
             * follow_fans and number_of_followers are two separate counts; nothing here relates
             * them.
             */
            private int follow_fans;
            private String head_pic;
            private int help_num;
            private int id;
            private int identity;
            private int is_open;
            private String nick_name;
            private int number_of_followers;
            /**
             * The one nested object in user_info; it holds all of the price data.
             */
            private PackageData packages;
            private String profile;
            private int receipt_status;
            private int sex;
            /**
             * A double, while voice_time is an int, so it may carry fractions.
             */
            private double total_time;
            private String voice;
            /**
             * voice_switch and words_switch are raw int switches; this bean applies no rule based
             * on them.
             */
            private int voice_switch;
            private int voice_time;
            private int words_switch;
            private String zodiac;

            public int getAge() {
                return age;
            }

            public String getCertifications() {
                return certifications;
            }

            public String getCity() {
                return city;
            }

            public String getEducation() {
                return education;
            }

            public int getFollow_fans() {
                return follow_fans;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public int getHelp_num() {
                return help_num;
            }

            public int getId() {
                return id;
            }

            public int getIdentity() {
                return identity;
            }

            public int getIs_open() {
                return is_open;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getNumber_of_followers() {
                return number_of_followers;
            }

            public PackageData getPackages() {
                return packages;
            }

            public String getProfile() {
                return profile;
            }

            public int getReceipt_status() {
                return receipt_status;
            }

            public int getSex() {
                return sex;
            }

            public double getTotal_time() {
                return total_time;
            }

            public String getVoice() {
                return voice;
            }

            public int getVoice_switch() {
                return voice_switch;
            }

            public int getVoice_time() {
                return voice_time;
            }

            public int getWords_switch() {
                return words_switch;
            }

            public String getZodiac() {
                return zodiac;
            }

            /**
             * Voice conversation pricing is one object, while set meals and written words are
             * lists, so each list can hold several entries or none.
             */
            public static class PackageData {

                private ConversationData conversation;
                private List<SetMealData> set_meal;
                private List<WrittenWords> written_words;

                public ConversationData getConversation() {
                    return conversation;
                }

                public List<SetMealData> getSet_meal() {
                    return set_meal;
                }

                public List<WrittenWords> getWritten_words() {
                    return written_words;
                }

                public static class ConversationData {

                    /**
                     * voice_low_time is an int; the price and its type are Strings, kept as text
                     * with no parsing.
                     */
                    private int voice_low_time;
                    private String voice_price;
                    private String voice_price_type;

                    public int getVoice_low_time() {
                        return voice_low_time;
                    }

                    public String getVoice_price() {
                        return voice_price;
                    }

                    public String getVoice_price_type() {
                        return voice_price_type;
                    }
                }

                /**
                 * Each set meal carries money and price as two separate strings, plus a name and a
                 * type.
                 */
                public static class SetMealData {

                    private String money;
                    private String price;
                    private String price_name;
                    private String price_type;

                    public String getMoney() {
                        return money;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getPrice_name() {
                        return price_name;
                    }

                    public String getPrice_type() {
                        return price_type;
                    }
                }

                /**
                 * Written word pricing has only a price and its type, both text.
                 */
                public static class WrittenWords {

                    private String words_price;
                    private String words_price_type;

                    public String getWords_price() {
                        return words_price;
                    }

                    public String getWords_price_type() {
                        return words_price_type;
                    }
                }
            }
        }
    }
}
