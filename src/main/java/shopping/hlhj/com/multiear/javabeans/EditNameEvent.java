package shopping.hlhj.com.multiear.javabeans;

/**
 * The nickname the user just saved.
 */
public class EditNameEvent {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
