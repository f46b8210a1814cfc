package shopping.hlhj.com.multiear.bean;

/**
 * FileName: UserInfoBean
 * A friend cached in the local FriendDao table: id, name and portrait of a chat partner.
 */
public class UserInfoBean {

    public int id;
    public String name;
    public String portraitUri;

    public UserInfoBean() {
    }

    public UserInfoBean(int id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }
}
