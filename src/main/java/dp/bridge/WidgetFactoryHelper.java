/*
 * Implements IDPWidgetFactory by passing each call, with the same arguments, to the same-named
 * method of com.bytedance.sdk.dp.DPWidgetFactoryProxy. Every call uses one proxy object, obtained
 * when the shared instance is built. Each method catches any Throwable and passes a
 * method-specific message and the exception to b0_2.c. Widget-creating methods then return null,
 * so a missing or failing proxy never throws to the caller. Each lookup spells out the parameter
 * types next to the method name, and these must match the proxy's signature.
 */
package dp.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPUser;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.proguard.misc.b0_2;
import com.bytedance.sdk.dp.proguard.misc.h0_2;

import org.json.JSONObject;

public class WidgetFactoryHelper implements IDPWidgetFactory {

    /**
     * Built eagerly when the class initialises. With the constructor private, this is the only
     * instance, so iDPWidgetFactory is set up once.
     */
    public static volatile WidgetFactoryHelper instance = new WidgetFactoryHelper();

    /**
     * Static and written only by the constructor. It stays null if that lookup throws, because the
     * constructor's catch is empty.
     */
    private static Object iDPWidgetFactory;

    private WidgetFactoryHelper() {
        try {
            // Any failure here is swallowed without a b0_2.c call, so nothing records it at this
            // point.
            iDPWidgetFactory = h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy").e().i();
        } catch (Throwable e) {
        }
    }

    @Override
    public IDPWidget createDraw(@Nullable DPWidgetDrawParams drawParams) {
        try {
            // h receives iDPWidgetFactory ahead of the call's own arguments, whereas the static
            // bridge helpers call m with the arguments alone.
            return (IDPWidget) h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("createDraw", DPWidgetDrawParams.class)
                    .h(iDPWidgetFactory, drawParams);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "createDraw reflect error: ", e);
            // null comes back both on failure and when the proxy itself returns null. A result
            // that is not an IDPWidget fails the cast and also ends here.
            return null;
        }
    }

    @Override
    public IDPWidget createGrid(@Nullable DPWidgetGridParams gridParams) {
        try {
            // Same pattern as createDraw, differing only in the method name and the
            // DPWidgetGridParams parameter type.
            return (IDPWidget) h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("createGrid", DPWidgetGridParams.class)
                    .h(iDPWidgetFactory, gridParams);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "createGrid reflect error: ", e);
            return null;
        }
    }

    @Override
    public IDPWidget createNewsOneTab(@Nullable DPWidgetNewsParams newsParams) {
        try {
            // The proxy method is matched by this exact name string and DPWidgetNewsParams.class.
            // A mismatch is caught and logged, never raised.
            return (IDPWidget) h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("createNewsOneTab", DPWidgetNewsParams.class)
                    .h(iDPWidgetFactory, newsParams);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "createNewsOneTab reflect error: ", e);
            return null;
        }
    }

    @Override
    public IDPWidget createNewsTabs(@Nullable DPWidgetNewsParams newsParams) {
        try {
            // createNewsOneTab and createNewsTabs take the same params type and differ only in the
            // proxy method they name.
            return (IDPWidget) h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("createNewsTabs", DPWidgetNewsParams.class)
                    .h(iDPWidgetFactory, newsParams);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "createNewsTabs reflect error: ", e);
            return null;
        }
    }

    @Override
    public void enterNewsDetail(@Nullable DPWidgetNewsParams newsParams, long groupId, String channel) {
        try {
            // The lookup uses long.class because groupId is a primitive long parameter; Long.class
            // would name a different signature.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("enterNewsDetail", DPWidgetNewsParams.class, long.class, String.class)
                    .h(iDPWidgetFactory, newsParams, groupId, channel);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "enterNewsDetail reflect error: ", e);
        }
    }

    @Override
    public void loadNativeNews(@Nullable DPWidgetNewsParams newsParams,
            @Nullable IDPNativeData.DPNativeDataListener listener) {
        try {
            // Void methods give the caller no sign of failure; only the b0_2.c call records it.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("loadNativeNews", DPWidgetNewsParams.class, IDPNativeData.DPNativeDataListener.class)
                    .h(iDPWidgetFactory, newsParams, listener);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "loadNativeNews reflect error: ", e);
        }
    }

    @Override
    public void loadSmallVideoCard(@Nullable DPWidgetVideoCardParams videoCardParams,
            @Nullable IDPWidgetFactory.Callback callback) {
        try {
            // The params and callback objects are handed on as given, including null.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("loadSmallVideoCard", DPWidgetVideoCardParams.class, IDPWidgetFactory.Callback.class)
                    .h(iDPWidgetFactory, videoCardParams, callback);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "loadSmallVideoCard reflect error: ", e);
        }
    }

    @Override
    public void loadVideoCard(@Nullable DPWidgetVideoCardParams videoCardParams, @Nullable IDPWidgetFactory.Callback callback) {
        try {
            // Differs from loadSmallVideoCard only in the proxy method name; the parameter types
            // are the same.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("loadVideoCard", DPWidgetVideoCardParams.class, IDPWidgetFactory.Callback.class)
                    .h(iDPWidgetFactory, videoCardParams, callback);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "loadVideoCard reflect error: ", e);
        }
    }

    @Override
    public void loadVideoSingleCard(@Nullable DPWidgetVideoSingleCardParams cardParams, @Nullable IDPWidgetFactory.Callback callback) {
        try {
            // This method and loadVideoSingleCard4News both take DPWidgetVideoSingleCardParams and
            // a Callback.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("loadVideoSingleCard", DPWidgetVideoSingleCardParams.class, IDPWidgetFactory.Callback.class)
                    .h(iDPWidgetFactory, cardParams, callback);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "loadVideoSingleCard reflect error: ", e);
        }
    }

    @Override
    public void loadVideoSingleCard4News(@Nullable DPWidgetVideoSingleCardParams cardParams, @Nullable IDPWidgetFactory.Callback callback) {
        try {
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("loadVideoSingleCard4News", DPWidgetVideoSingleCardParams.class, IDPWidgetFactory.Callback.class)
                    .h(iDPWidgetFactory, cardParams, callback);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "loadVideoSingleCard4News reflect error: ", e);
        }
    }

    @Override
    public void notifyUserInfo(@NonNull DPUser dpUser) {
        try {
            // dpUser is forwarded without a null check; the @NonNull annotation does nothing at
            // run time.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy").d("notifyUserInfo", DPUser.class).h(iDPWidgetFactory, dpUser);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "notifyUserInfo reflect error: ", e);
        }
    }

    @Override
    public void pushNews(@Nullable DPWidgetNewsParams newsParams) {
        try {
            // pushNews follows the same forwarding pattern, with a single news params argument.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy").d("pushNews", DPWidgetNewsParams.class).h(iDPWidgetFactory, newsParams);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "pushNews reflect error: ", e);
        }
    }

    @Override
    public void uploadLog(String type, String error, JSONObject dpObject) {
        try {
            // type, error and dpObject are passed in that order to a proxy method taking two
            // Strings and a JSONObject.
            h0_2.b("com.bytedance.sdk.dp.DPWidgetFactoryProxy")
                    .d("uploadLog", String.class, String.class, JSONObject.class)
                    .h(iDPWidgetFactory, type, error, dpObject);
        } catch (Throwable e) {
            b0_2.c("RWidgetFactoryHelper", "uploadLog reflect error: ", e);
        }
    }
}
