package androidx.lifecycle;

/**
 * Stand-in: AndroidX {@link MutableLiveData} under the shortened name the scan view model holds
 * its results in; {@link #l} is {@code postValue}.
 */
public class t_2<T> extends MutableLiveData<T> {

    /** postValue: hands the value to the main thread, where the observers get it. */
    public void l(T value) {
        postValue(value);
    }
}
