package shopping.hlhj.com.multiear.bean;

/**
 * FileName: EvaluationBean
 * Response of OrderEvaluation.
 */
public class EvaluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
