/*
 * Implemented per recognition request; HttpManager's OkHttpCallback calls exactly one of the two
 * methods.
 */
package app.ocr;

/**
 * Receives a recognition reply's body, or the failure that kept it from arriving.
 */
public interface HttpCallback {
    void onSuccess(String body);

    void onFailure(int code, Throwable throwable);
}
