package shopping.hlhj.com.multiear.bean;

/**
 * FileName: CertificateBean
 * Response of CertificateList.
 */
public class CertificateBean {
}
