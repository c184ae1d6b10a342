/*
 * Turns a landmark recognition reply into LiveData updates on OcrViewModel. postValue is used
 * because replies arrive off the main thread.
 */
package app.ocr;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse;

/**
 * Parses the landmark recognition reply into landscapeResult; a reply without a result (an error)
 * posts "识别失败" to errorMessage.
 */
public final class LandscapeCallback implements HttpCallback {
    public final OcrViewModel viewModel;

    public LandscapeCallback(OcrViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String body) {
        MtLandscapeResponse response;
        try {
            response = new Gson().fromJson(body, MtLandscapeResponse.class);
        } catch (JsonSyntaxException e) {
            response = null;
        }
        if (response == null || response.getResult() == null) {
            viewModel.errorMessage.postValue("识别失败");
        } else {
            viewModel.landscapeResult.postValue(response);
        }
    }

    @Override
    public void onFailure(int code, Throwable throwable) {
        // A transport failure shows the same message as an unusable reply.
        viewModel.errorMessage.postValue("识别失败");
    }
}
