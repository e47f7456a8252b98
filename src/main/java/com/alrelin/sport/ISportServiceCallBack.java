/*
 * Written in the form the aidl tool generates from ISportServiceCallBack.aidl.
 */
package com.alrelin.sport;

/**
 * Callback that SportService calls with the track points, time, speed and figures of the running
 * sport.
 */
public interface ISportServiceCallBack extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.alrelin.sport.ISportServiceCallBack {
    private static final java.lang.String DESCRIPTOR = "com.alrelin.sport.ISportServiceCallBack";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.alrelin.sport.ISportServiceCallBack interface, generating a proxy if needed.
     */
    public static com.alrelin.sport.ISportServiceCallBack asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof com.alrelin.sport.ISportServiceCallBack))) {
        return ((com.alrelin.sport.ISportServiceCallBack) iin);
      }
      return new com.alrelin.sport.ISportServiceCallBack.Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_updatePath: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.Location _arg0;
          if ((0 != data.readInt())) {
            _arg0 = com.alrelin.sport.Location.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.updatePath(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateSportTime: {
          data.enforceInterface(descriptor);
          long _arg0;
          _arg0 = data.readLong();
          this.updateSportTime(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateSpeed: {
          data.enforceInterface(descriptor);
          double _arg0;
          _arg0 = data.readDouble();
          this.updateSpeed(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateSportInfo: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.SportInfo _arg0;
          if ((0 != data.readInt())) {
            _arg0 = com.alrelin.sport.SportInfo.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.updateSportInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_autoPause: {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0 != data.readInt());
          this.autoPause(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_resumeSportRecord: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.SportInfo _arg0;
          if ((0 != data.readInt())) {
            _arg0 = com.alrelin.sport.SportInfo.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.resumeSportRecord(_arg0);
          reply.writeNoException();
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements com.alrelin.sport.ISportServiceCallBack {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void updatePath(com.alrelin.sport.Location location) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((location != null)) {
            _data.writeInt(1);
            location.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_updatePath, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateSportTime(long passedTime) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(passedTime);
          mRemote.transact(Stub.TRANSACTION_updateSportTime, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateSpeed(double speed) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeDouble(speed);
          mRemote.transact(Stub.TRANSACTION_updateSpeed, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateSportInfo(com.alrelin.sport.SportInfo info) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((info != null)) {
            _data.writeInt(1);
            info.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_updateSportInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void autoPause(boolean enable) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((enable) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_autoPause, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void resumeSportRecord(com.alrelin.sport.SportInfo sportInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((sportInfo != null)) {
            _data.writeInt(1);
            sportInfo.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_resumeSportRecord, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_updatePath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_updateSportTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_updateSpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_updateSportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_autoPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_resumeSportRecord = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
  }

  public void updatePath(com.alrelin.sport.Location location) throws android.os.RemoteException;

  public void updateSportTime(long passedTime) throws android.os.RemoteException;

  public void updateSpeed(double speed) throws android.os.RemoteException;

  public void updateSportInfo(com.alrelin.sport.SportInfo info) throws android.os.RemoteException;

  public void autoPause(boolean enable) throws android.os.RemoteException;

  public void resumeSportRecord(com.alrelin.sport.SportInfo sportInfo) throws android.os.RemoteException;
}
