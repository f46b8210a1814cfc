/*
 * Carries one target id string, reachable through the public field or its getter and setter.
 */
package shopping.hlhj.com.multiear.javabeans;

public class TargeIdEvent {
    public String getTargeId() {
        return targeId;
    }

    public void setTargeId(String targeId) {
        this.targeId = targeId;
    }

    public String targeId;

}
