package cn.edu.vellelor.utils.a;

/**
 * 点类
 */
public class PointF {

    /**
     * Fields are public and mutable, so anyone holding the reference can change the point.
     */
    public float posX; // 点的x坐标值
    public float posY; // 点的y坐标值

}
