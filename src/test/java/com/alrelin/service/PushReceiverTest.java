package com.alrelin.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.Host;
import com.alrelin.ui.chat.ChatSteps;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.service.mi.XiaoMiMessageReceiver;
import com.alrelin.standin.RecordedRequest;
import com.alrelin.ui.main.AppStart;
import com.alrelin.utils.AndroidUtils;
import com.huawei.android.pushagent.PushReceiver;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push services (not rebuilt) hand their results to the app's receivers, as the system would. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    @BeforeClass
    public static void server() throws IOException {
        Host.server();
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ChatSteps.freshProcess();
        AndroidUtils.deviceToken = "";
    }

    private static List<RecordedRequest> startups() {
        return Host.requests("/ba/sys/startup");
    }

    private static MiPushCommandMessage result(String command, long code, String argument) {
        MiPushCommandMessage message = new MiPushCommandMessage();
        message.setCommand(command);
        message.setResultCode(code);
        message.setCommandArguments(argument == null ? null : Collections.singletonList(argument));
        return message;
    }

    @Test
    public void xiaomiRegistrationThenAliasReportTheDeviceTokenToTheServer() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        Host.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();

        // a failed registration keeps no token
        receiver.onCommandResult(app, result(MiPushClient.COMMAND_REGISTER, 70000001, null));
        assertEquals("", AndroidUtils.deviceToken);

        receiver.onCommandResult(app, result(MiPushClient.COMMAND_REGISTER, 0, "mi-token-1"));
        assertEquals("mi-token-1", AndroidUtils.deviceToken);
        int before = startups().size();
        receiver.onCommandResult(app, result(MiPushClient.COMMAND_SET_ALIAS, 0, WJSession.sharedWJSession().getPushAlias()));
        assertTrue(WJSession.sharedWJSession().isRegSucc());
        Host.waitFor("startup with the token", () -> startups().size() > before);
        assertEquals("mi-token-1", startups().get(startups().size() - 1).fields.get("device_token"));
        Host.settle();
    }

    @Test
    public void xiaomiNotificationClickOpensTheApp() throws Exception {
        Host.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setContent("New activity nearby");
        new XiaoMiMessageReceiver().onNotificationMessageClicked(app, message);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStart.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Host.settle();
    }

    @Test
    public void huaweiTokenIsReportedAndAnOpenedNotificationIsCleared() throws Exception {
        Host.startLoggedIn();
        Application app = RuntimeEnvironment.getApplication();
        HuaWeiMsgPushReceiver receiver = new HuaWeiMsgPushReceiver();
        Bundle extras = new Bundle();
        extras.putString("belongId", "b1");
        int before = startups().size();
        receiver.onToken(app, "hw-token-1", extras);
        assertTrue(WJSession.sharedWJSession().isRegSucc());
        Host.waitFor("startup with the token", () -> startups().size() > before);
        assertEquals("hw-token-1", startups().get(startups().size() - 1).fields.get("device_token"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(7, new Notification());
        Bundle opened = new Bundle();
        opened.putInt("pushNotifyId", 7);
        opened.putString("pushMsg", "hello");
        receiver.onEvent(app, PushReceiver.Event.NOTIFICATION_OPENED, opened);
        assertNull(shadowOf(nm).getNotification(7));
        assertFalse(receiver.onPushMsg(app, "hello".getBytes("UTF-8"), new Bundle()));
    }
}
