package shopping.hlhj.com.multiear.bean;

/**
 * FileName: SpaceUserZoneBean
 * Response of SpaceUserZone.
 */
public class SpaceUserZoneBean {
}
