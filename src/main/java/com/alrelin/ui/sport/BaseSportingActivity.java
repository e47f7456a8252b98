/*
 * Base activity for screens that follow a sport session held by a bound service.
 * connectSportService binds, and the connection stores the AIDL interface and passes it to the
 * subclass, which then calls registerSportCallback; unRegisterSportCallback should run before
 * disconnecting. Service callbacks are posted through a handler to the thread that created the
 * activity and then dispatched to empty protected hooks that subclasses override. GPS status is
 * tracked from attach to destroy and reported through onGpsStatusChange.
 */
package com.alrelin.ui.sport;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.location.GpsStatus;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.alrelin.service.sport.GpsStatusChecker;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.sport.ISportService;
import com.alrelin.sport.ISportServiceCallBack;
import com.alrelin.sport.Location;
import com.alrelin.sport.SportInfo;
import com.alrelin.ui.main.WJBaseActivity;

import java.lang.ref.WeakReference;

public abstract class BaseSportingActivity extends WJBaseActivity {

  /**
   * One callback object per activity, so registering and unregistering always pass the same
   * instance.
   */
  private ISportServiceCallBack callBack = new SportServiceCallBack(this);

  private ISportService mSportService;

  private ServiceConnection connection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      // Turns the raw binder into the service interface, giving either a local object or a proxy
      // depending on the process.
      mSportService = ISportService.Stub.asInterface(binder);
      try {
        BaseSportingActivity.this.onServiceConnected(mSportService);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      try {
        BaseSportingActivity.this.onServiceDisconnected();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
      // The binder is usually dead here, so unregistering may throw. That is caught, and the
      // reference is cleared regardless. isRegisterCallBack is reset here as well.
      if (mSportService != null) {
        try {
          mSportService.unregisterCallBack(callBack);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
        SportTracker.getTracker().logAction(null, "sport service disconnected");
      }
      mSportService = null;
      isRegisterCallBack = false;
    }
  };

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starts listening, then reports the current status once so the subclass has a value before
    // the first change event.
    GpsStatusChecker.getInstance(this).startTrackGpsStatus(gpsListener);
    onGpsStatusChange(
        GpsStatusChecker.getInstance(BaseSportingActivity.this).getGpsStatus());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with onAttachedToWindow so the checker stops calling into this activity after it is
    // destroyed.
    GpsStatusChecker.getInstance(this).stopTrackGpsStatus(gpsListener);
  }

  /**
   * 绑定service
   */
  protected final void connectSportService() {
    SportService.bindSportService(this, connection);
  }

  /**
   * 解绑service
   */
  protected final void disConnectSportService() {
    SportService.unbindSportService(this, connection);
  }

  /**
   * Prevents the same callback from being registered twice; it is cleared after a successful
   * unregister and on disconnect.
   */
  private boolean isRegisterCallBack = false;

  /**
   * 注册监听；并在onServiceConnected后调用此方法
   */
  protected final void registerSportCallback() {
    // Does nothing before the service is connected, so an early call skips registration without
    // any error.
    if (mSportService != null && !isRegisterCallBack) {
      try {
        mSportService.registerCallBack(callBack);
        isRegisterCallBack = true;
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 注销监听；并在onServiceDisconnected  之前调用此方法
   */
  protected final void unRegisterSportCallback() {
    if (mSportService != null) {
      try {
        mSportService.unregisterCallBack(callBack);
        // The flag is cleared only when the call succeeds; after a RemoteException it stays true
        // and a later registerSportCallback does nothing.
        isRegisterCallBack = false;
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 运动服务已连接
   */
  public abstract void onServiceConnected(ISportService sportService) throws RemoteException;

  /**
   * 运动服务断开
   *
   * @throws RemoteException
   */
  protected abstract void onServiceDisconnected() throws RemoteException;

  public ISportService getSportService() {
    return mSportService;
  }

  protected void updatePath(Location location) {
  }

  protected void updateSportTime(long passedTime) {
  }

  protected void updateSpeed(double speed) {
  }

  protected void updateSportInfo(SportInfo info) {
  }

  protected void autoPause(boolean enable) {
  }

  /**
   * Receives either a GpsStatus event code from the listener or the value read from getGpsStatus
   * at attach time.
   */
  protected void onGpsStatusChange(int level) {
  }

  private final GpsStatus.Listener gpsListener = new GpsStatus.Listener() {
    @Override public void onGpsStatusChanged(int event) {
      onGpsStatusChange(event);
    }
  };

  /**
   * Static and holding only a weak reference, so the service keeping this binder stub does not
   * keep a destroyed activity alive; calls that arrive after the activity is collected are
   * dropped.
   */
  private static class SportServiceCallBack extends ISportServiceCallBack.Stub {


    private WeakReference<BaseSportingActivity> activityRef;
    /**
     * Created while the activity is being constructed, so it uses that thread's looper, and posted
     * work runs there instead of on the binder thread.
     */
    private Handler handler = new Handler();

    public SportServiceCallBack(BaseSportingActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override public void updatePath(final Location location) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.updatePath(location);
          }
        }
      });
    }

    @Override public void updateSportTime(final long passedTime) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.updateSportTime(passedTime);
          }
        }
      });
    }

    @Override public void updateSpeed(final double speed) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.updateSpeed(speed);
          }
        }
      });
    }

    @Override public void updateSportInfo(final SportInfo info) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.updateSportInfo(info);
          }
        }
      });
    }

    @Override public void autoPause(final boolean enable) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.autoPause(enable);
          }
        }
      });
    }

    /**
     * A resumed record is delivered through the same updateSportInfo hook as regular updates.
     */
    @Override public void resumeSportRecord(final SportInfo sportInfo) throws RemoteException {
      handler.post(new Runnable() {
        @Override public void run() {
          BaseSportingActivity activity = activityRef.get();
          if (activity != null) {
            activity.updateSportInfo(sportInfo);
          }
        }
      });
    }
  }
}
