/*
 * Drives OcrViewModel against a local server that StandInServer.start brings up once for the whole
 * class. Every test follows the same order: call a request method, await the matching LiveData
 * field on the main looper, then check the parsed bean. Before each test a fresh view model
 * fetches an access token and a 40×30 green PNG is written for the requests. Refused requests,
 * missing routes, unreachable hosts and empty bodies are all expected to end in errorMessage or a
 * failure code.
 */
package app.ocr;

import static app.ocr.AiTesting.await;
import static app.ocr.AiTesting.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrobex.scanlibrary.bean.WordInfoBean;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.ApiHost;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OcrViewModelTest {

    private OcrViewModel viewModel;
    private String token;
    private String green;

    /**
     * Starts once before all tests, because every test, the token fetch included, talks to the
     * same server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        StandInServer.start();
    }

    @Before
    public void fetchToken() throws Exception {
        viewModel = new OcrViewModel(RuntimeEnvironment.getApplication());
        viewModel.requestToken(HttpManager.API_KEY, HttpManager.SECRET_KEY);
        // The reply arrives on an OkHttp thread, so the token is read only after await has seen it
        // posted.
        await(() -> viewModel.tokenResult.getValue() != null);
        token = viewModel.tokenResult.getValue().getAccess_token();
        green = picture(0x20B040, 40, 30).getPath();
    }

    @Test
    public void classificationAndTextRecognitionReadThePicture() throws Exception {
        // The last argument is passed straight to the request; the green picture is expected to be
        // classified as green plants with score 1.0.
        viewModel.classifyImage(token, green, 1);
        await(() -> viewModel.discernResult.getValue() != null);
        assertEquals("绿色植物", viewModel.discernResult.getValue().get(0).getName());
        assertEquals(1.0, viewModel.discernResult.getValue().get(0).getScore(), 0);

        viewModel.recognizeAccurateBasic(token, green);
        await(() -> viewModel.wordResult.getValue() != null);
        WordInfoBean words = viewModel.wordResult.getValue();
        assertEquals("图片 40×30", words.getWords_result().get(0).getWords());
        assertEquals("主色 绿色", words.getWords_result().get(1).getWords());

        viewModel.recognizeNumbers(token, green);
        // recognizeAccurateBasic and recognizeNumbers post to the same wordResult, so waiting for
        // a different object is needed; waiting for non-null would pass at once on the earlier
        // reply.
        await(() -> viewModel.wordResult.getValue() != words);
        // The expected digits are the picture's width and height, 40 and 30, run together.
        assertEquals("4030", viewModel.wordResult.getValue().getWords_result().get(0).getWords());
    }

    @Test
    public void eachRecognitionTypeReachesItsResult() throws Exception {
        // All four requests are in flight together, and one await covers them, since each writes
        // its own LiveData field.
        viewModel.recognizeRedWine(token, picture(0xA01020, 20, 20).getPath(), 11);
        viewModel.recognizeIdCardWithSide(token, green, 18, "rest/2.0/ocr/v1/idcard", "back");
        viewModel.recognizeWithPrompt(token, green, 19, "rest/2.0/ocr/v1/bankcard");
        // The style-transfer reply lands in currencyAltResult, and its image is only checked to be
        // longer than 100 characters.
        viewModel.styleTransfer(token, green, 9, "pencil");
        await(() -> viewModel.redWineResult.getValue() != null && viewModel.idCardResult.getValue() != null
                && viewModel.bankCardResult.getValue() != null && viewModel.currencyAltResult.getValue() != null);

        assertEquals("红葡萄酒", viewModel.redWineResult.getValue().getWineNameCn());
        // the side asked for is the side read
        assertTrue(viewModel.idCardResult.getValue().getWords_result().containsKey("签发机关"));
        assertTrue(viewModel.bankCardResult.getValue().getBank_card_number().startsWith("6222 "));
        assertTrue(viewModel.currencyAltResult.getValue().getImage().length() > 100);
    }

    @Test
    public void refusedRequestsReachTheErrorMessage() throws Exception {
        // An empty token is expected to produce the rate-limit message, while an unknown token
        // gives the general failure text.
        viewModel.classifyImage("", green, 1);
        await(() -> "操作频繁，请您稍后。".equals(viewModel.errorMessage.getValue()));

        viewModel.recognizeRedWine("not-issued", green, 11);
        await(() -> "识别失败".equals(viewModel.errorMessage.getValue()));

        // a refused token request still posts its (empty) token
        OcrViewModel refused = new OcrViewModel(RuntimeEnvironment.getApplication());
        refused.requestToken("", "");
        await(() -> refused.tokenResult.getValue() != null);
        assertNull(refused.tokenResult.getValue().getAccess_token());
    }

    @Test
    public void aServerOutOfReachOrAReplyThatIsNoJsonReachesTheErrorMessage() throws Exception {
        // no passport route on the stand-in: a 404 with an empty body
        viewModel.recognizeWithPrompt(token, green, 19, "rest/2.0/ocr/v1/passport");
        await(() -> "识别失败".equals(viewModel.errorMessage.getValue()));

        // The API base address is read from a system property, so it is swapped for a loopback
        // port with nothing listening and restored in finally for the other tests.
        String base = System.getProperty(ApiHost.SETTING);
        System.setProperty(ApiHost.SETTING, "http://127.0.0.1:1");
        try {
            // Cleared before each call, because the previous failure left the same text and await
            // would otherwise pass at once.
            viewModel.errorMessage.setValue(null);
            viewModel.classifyImage(token, green, 1);
            await(() -> "识别失败".equals(viewModel.errorMessage.getValue()));
            viewModel.errorMessage.setValue(null);
            viewModel.styleTransfer(token, green, 9, "pencil");
            await(() -> "识别失败".equals(viewModel.errorMessage.getValue()));
            viewModel.errorMessage.setValue(null);
            viewModel.recognizeNumbers(token, green);
            await(() -> "识别失败".equals(viewModel.errorMessage.getValue()));
        } finally {
            System.setProperty(ApiHost.SETTING, base);
        }
    }

    @Test
    public void aReplyWithoutBodyIsAFailure() throws Exception {
        AtomicInteger code = new AtomicInteger();
        // Records 200 on success and the failure code otherwise, so one int shows which path
        // OkHttpCallback took.
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                code.set(200);
            }

            @Override
            public void onFailure(int failure, Throwable throwable) {
                code.set(failure);
            }
        };
        // Built with status 200 but no body, then handed to onResponse directly with a null Call;
        // this is expected to count as failure code -1.
        Response response = new Response.Builder().request(new Request.Builder().url("https://aip.baidubce.com/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
        new OkHttpCallback(HttpManager.getInstance(), callback).onResponse(null, response);
        assertEquals(-1, code.get());
    }
}
