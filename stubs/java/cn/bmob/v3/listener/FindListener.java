/*
 * Stand-in for the Bmob SDK's FindListener (cn.bmob.v3.listener): receives a query's rows on the main thread.
 */
package cn.bmob.v3.listener;

import java.util.List;

import cn.bmob.v3.exception.BmobException;

public abstract class FindListener<T> {

    public abstract void done(List<T> list, BmobException e);
}
