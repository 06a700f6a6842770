package com.tuya.smart.camera.preconnect;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.camera.ICameraResultCallback;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class PreConnectManager$6
  implements ICameraResultCallback<Boolean>
{
  final PreConnectManager this$0;
  final long val$homeId;

  PreConnectManager$6(PreConnectManager paramPreConnectManager, long paramLong)
  {
    this.this$0 = paramPreConnectManager;
    this.val$homeId = paramLong;
  }
  
  public void onCallback(Boolean paramBoolean)
  {
    // The result must not be null, since unboxing a null Boolean throws NullPointerException;
    // false does nothing.
    if (paramBoolean.booleanValue())
    {
      // On a home switch, the new id is stored first, then removeAll() clears the old entries and
      // the flag is reset so this home gets its own attempt.
      if (PreConnectManager.access$400(this.this$0) != this.val$homeId)
      {
        PreConnectManager.access$402(this.this$0, this.val$homeId);
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("change home, homeId:");
        localStringBuilder.append(this.val$homeId);
        this.this$0.removeAll();
        PreConnectManager.access$802(this.this$0, false);
      }
      // Workers are started only when lru is empty.
      if (this.this$0.lru.size() == 0) {
        PreConnectManager.access$1300(this.this$0, this.val$homeId, new ITuyaResultCallback<List<String>>()
        {
          public void onError(String paramAnonymousString1, String paramAnonymousString2)
          {
            // failure is ignored
          }
          
          public void onSuccess(List<String> paramAnonymousList)
          {
            // A null or empty list falls through to the home-detail path below.
            if ((paramAnonymousList != null) && (!paramAnonymousList.isEmpty()))
            {
              // The flag is set before any task is scheduled, so a repeated success returns here
              // instead of starting a second set.
              if (PreConnectManager.access$800(PreConnectManager$6.this.this$0))
              {
                L.i("PreConnectManager", "already try");
                return;
              }
              PreConnectManager.access$802(PreConnectManager$6.this.this$0, true);
              // Walks a copy of the list that was passed in.
              Iterator<String> localStringIterator = new ArrayList<String>(paramAnonymousList).iterator();
              while (localStringIterator.hasNext())
              {
                String str = (String)localStringIterator.next();
                PreConnectManager$6.this.this$0.lruAdd(new PreConnectCamera(str), false);
              }
              List localList = PreConnectManager.access$1100(PreConnectManager$6.this.this$0);
              // Created once, before the loop, so every scheduled task shares this one iterator.
              final Iterator localIterator = localList.iterator();
              int i = 0;
              // One task per element, named by index; four elements give preConnect0 to
              // preConnect3.
              while (i < localList.size())
              {
                PreConnectManager.access$1200(PreConnectManager$6.this.this$0, "preConnect" + i, new Runnable()
                {
                  public void run()
                  {
                    PreConnectManager$6.this.this$0.tryPreConnect(PreConnectManager$6.this.val$homeId, localIterator);
                  }
                });
                i += 1;
              }
            }
            else
            {
              // If the service or the home is missing, nothing is started.
              AbsFamilyService localAbsFamilyService = (AbsFamilyService)MicroContext.findService(AbsFamilyService.class.getName());
              if (localAbsFamilyService != null)
              {
                ITuyaHome localITuyaHome = localAbsFamilyService.getHome();
                if (localITuyaHome != null) {
                  localITuyaHome.getHomeDetail(new ITuyaHomeResultCallback()
                  {
                    public void onError(String paramAnonymous2String1, String paramAnonymous2String2)
                    {
                      L.e("PreConnectManager", "getHomeDetail error: " + paramAnonymous2String2);
                    }
                    
                    public void onSuccess(HomeBean paramAnonymous2HomeBean)
                    {
                      // Checked again because this callback arrives later and another path may
                      // already have started.
                      if (PreConnectManager.access$800(PreConnectManager$6.this.this$0))
                      {
                        L.i("PreConnectManager", "already try");
                        return;
                      }
                      // getDeviceList() must not return null here.
                      List<DeviceBean> localDeviceList = paramAnonymous2HomeBean.getDeviceList();
                      if (!localDeviceList.isEmpty())
                      {
                        CopyOnWriteArrayList<String> localCopyOnWriteArrayList = new CopyOnWriteArrayList<String>();
                        Iterator<DeviceBean> localDeviceIterator = localDeviceList.iterator();
                        while (localDeviceIterator.hasNext()) {
                          localCopyOnWriteArrayList.add(((DeviceBean)localDeviceIterator.next()).getDevId());
                        }
                        // A CopyOnWriteArrayList iterator walks a snapshot and never throws
                        // ConcurrentModificationException.
                        final Iterator localIterator = localCopyOnWriteArrayList.iterator();
                        PreConnectManager.access$802(PreConnectManager$6.this.this$0, true);
                        L.i("PreConnectManager", "begin try");
                        // three workers share the same device iterator
                        int i = 0;
                        // Always three tasks, whatever the device count.
                        while (i < 3)
                        {
                          PreConnectManager.access$1200(PreConnectManager$6.this.this$0, "preConnect" + i, new Runnable()
                          {
                            public void run()
                            {
                              PreConnectManager$6.this.this$0.tryPreConnect(PreConnectManager$6.this.val$homeId, localIterator);
                            }
                          });
                          i += 1;
                        }
                      }
                    }
                  });
                }
              }
            }
          }
        });
      }
    }
  }
}
