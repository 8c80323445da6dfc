/*
 * Holds one fixed int code named for the recover-spring-back edge event.
 */
package asum.xframework.xnestedwidget.data;

public class EdgeEvent {

    public static final int RECOVER_SPRING_BACK = 1808141732;

}
