/*
 * Stand-in for the Bmob SDK's BmobException (cn.bmob.v3.exception): the error a query or save reports.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
