/*
 * Written in the form the aidl tool generates from ISportService.aidl.
 */
package com.alrelin.sport;

/**
 * Binder interface of SportService: the sporting screens start, pause, finish or abort a sport and
 * read its state through it, and register an ISportServiceCallBack for live updates.
 */
public interface ISportService extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.alrelin.sport.ISportService {
    private static final java.lang.String DESCRIPTOR = "com.alrelin.sport.ISportService";

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an com.alrelin.sport.ISportService interface, generating a proxy if needed.
     */
    public static com.alrelin.sport.ISportService asInterface(android.os.IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof com.alrelin.sport.ISportService))) {
        return ((com.alrelin.sport.ISportService) iin);
      }
      return new com.alrelin.sport.ISportService.Stub.Proxy(obj);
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
        case TRANSACTION_registerCallBack: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.ISportServiceCallBack _arg0;
          _arg0 = com.alrelin.sport.ISportServiceCallBack.Stub.asInterface(data.readStrongBinder());
          this.registerCallBack(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallBack: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.ISportServiceCallBack _arg0;
          _arg0 = com.alrelin.sport.ISportServiceCallBack.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallBack(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startSport: {
          data.enforceInterface(descriptor);
          this.startSport();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_finishSport: {
          data.enforceInterface(descriptor);
          this.finishSport();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_abortSport: {
          data.enforceInterface(descriptor);
          this.abortSport();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isPause: {
          data.enforceInterface(descriptor);
          boolean _result = this.isPause();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_isAutoPause: {
          data.enforceInterface(descriptor);
          boolean _result = this.isAutoPause();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_isSporting: {
          data.enforceInterface(descriptor);
          boolean _result = this.isSporting();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_isSportPrepared: {
          data.enforceInterface(descriptor);
          boolean _result = this.isSportPrepared();
          reply.writeNoException();
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_getSportInfo: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.SportInfo _result = this.getSportInfo();
          reply.writeNoException();
          if ((_result != null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_setPause: {
          data.enforceInterface(descriptor);
          boolean _arg0;
          _arg0 = (0 != data.readInt());
          this.setPause(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_remindCurrentSportInfo: {
          data.enforceInterface(descriptor);
          this.remindCurrentSportInfo();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_updateSettingInfo: {
          data.enforceInterface(descriptor);
          com.alrelin.sport.SportSettingInfo _arg0;
          if ((0 != data.readInt())) {
            _arg0 = com.alrelin.sport.SportSettingInfo.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.updateSettingInfo(_arg0);
          reply.writeNoException();
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy implements com.alrelin.sport.ISportService {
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
      public void registerCallBack(com.alrelin.sport.ISportServiceCallBack callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void unregisterCallBack(com.alrelin.sport.ISportServiceCallBack callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_unregisterCallBack, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void startSport() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_startSport, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void finishSport() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_finishSport, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void abortSport() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_abortSport, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public boolean isPause() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isPause, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isAutoPause() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isAutoPause, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isSporting() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isSporting, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public boolean isSportPrepared() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_isSportPrepared, _data, _reply, 0);
          _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public com.alrelin.sport.SportInfo getSportInfo() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        com.alrelin.sport.SportInfo _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getSportInfo, _data, _reply, 0);
          _reply.readException();
          if ((0 != _reply.readInt())) {
            _result = com.alrelin.sport.SportInfo.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public void setPause(boolean isPause) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((isPause) ? (1) : (0)));
          mRemote.transact(Stub.TRANSACTION_setPause, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void remindCurrentSportInfo() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_remindCurrentSportInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void updateSettingInfo(com.alrelin.sport.SportSettingInfo sportSettingInfo) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((sportSettingInfo != null)) {
            _data.writeInt(1);
            sportSettingInfo.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          mRemote.transact(Stub.TRANSACTION_updateSettingInfo, _data, _reply, 0);
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    static final int TRANSACTION_registerCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_startSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_finishSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_abortSport = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_isPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_isAutoPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_isSporting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_isSportPrepared = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getSportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_remindCurrentSportInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_updateSettingInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
  }

  public void registerCallBack(com.alrelin.sport.ISportServiceCallBack callback) throws android.os.RemoteException;

  public void unregisterCallBack(com.alrelin.sport.ISportServiceCallBack callback) throws android.os.RemoteException;

  public void startSport() throws android.os.RemoteException;

  public void finishSport() throws android.os.RemoteException;

  public void abortSport() throws android.os.RemoteException;

  public boolean isPause() throws android.os.RemoteException;

  public boolean isAutoPause() throws android.os.RemoteException;

  public boolean isSporting() throws android.os.RemoteException;

  public boolean isSportPrepared() throws android.os.RemoteException;

  public com.alrelin.sport.SportInfo getSportInfo() throws android.os.RemoteException;

  public void setPause(boolean isPause) throws android.os.RemoteException;

  public void remindCurrentSportInfo() throws android.os.RemoteException;

  public void updateSettingInfo(com.alrelin.sport.SportSettingInfo sportSettingInfo) throws android.os.RemoteException;
}
