/*
 * Stand-in for the JPush Android SDK (cn.jpush.android), which no registry here serves: a Runnable with a name for
 * the logs.
 */
package cn.jpush.android.common;

public abstract class NamedRunnable implements Runnable {
    protected String name;

    public NamedRunnable() {
        this("NamedRunnable");
    }

    public NamedRunnable(String name) {
        this.name = name;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }

    @Override
    public String toString() {
        return name;
    }
}
