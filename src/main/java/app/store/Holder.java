/*
 * Contract for readiness, a count, and setSlot taking an int and an object.
 */
package app.store;

public interface Holder {
    boolean isReady();

    int getCount();

    void setSlot(int sign, Object holder);
}
