package com.tuya.smart.community.service.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.community.app.MainActivity;
import com.community.cloud.CloudServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.family.FamilyService;
import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.service.api.AbsCommServiceService;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import unnamed.Router;
import unnamed.ServiceManager;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceTabTest {
    private CloudServer cloud;
    /** The phone book's project and home as the Services tab hands them on. */
    private final String[] phoneBookOpened = new String[1];

    /**
     * The cloud runs before the app starts (the app is made on first use) and signs in; then what the
     * start would do for this tab: Fresco, the services and the route handler.
     */
    @Before
    public void start() throws Exception {
        cloud = CloudServer.start(0);
        System.setProperty("cloud.url", cloud.url());
        Application app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        ServiceManager.getInstance().registerService(AbsCommServiceService.class.getName(), new CommServiceService());
        ServiceManager.getInstance().registerService(AbsFamilyService.class.getName(), new FamilyService());
        ServiceManager.getInstance().registerService(AbsCommMobileEnterService.class.getName(), new AbsCommMobileEnterService() {
            @Override
            public void enterCommMobile(Context context, String projectId, String homeId) {
                phoneBookOpened[0] = projectId + " " + homeId;
            }
        });
        Router.register(CommunityServiceApp.class, "community_service_comm_mobile");
    }

    @After
    public void stop() {
        cloud.stop();
        System.clearProperty("cloud.url");
    }

    /** The resident's Services tab lists the community's services from the cloud; a tap opens the phone book. */
    @Test
    public void servicesTabListsTheCommunityServicesAndOpensThePhoneBook() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        View phoneBook = await(() -> find(root, "Phone book"));
        assertNotNull(find(root, "Property services"));
        assertNotNull(find(root, "Elevator control"));

        while (!(phoneBook.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            phoneBook = (View) phoneBook.getParent();
        }
        phoneBook.performClick();
        assertEquals("p1001 1001", phoneBookOpened[0]);
    }

    private static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
