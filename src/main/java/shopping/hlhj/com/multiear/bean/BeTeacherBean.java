package shopping.hlhj.com.multiear.bean;

/**
 * FileName: BeTeacherBean
 * Response of BeTeacher.
 */
public class BeTeacherBean {
}
