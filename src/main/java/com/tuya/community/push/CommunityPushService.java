/*
 * Registers the community app's push handlers with the push center and defers one bound launch
 * request until family details are available. onBind stores a CommunityPushSpec if one is passed
 * in. initPushRegisters looks up the family service, subscribes this object as its observer and
 * adds every push register and parser to the PCenterRegister singleton. Whichever home callback
 * first delivers a non-null HomeBean while a spec is pending calls launchIntent on it and clears
 * it, so each bound spec launches at most once. onDestroy removes the observer subscription.
 */
package com.tuya.community.push;

import com.tuya.community.base.api.push.AbsCommunityPushService;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailExObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.community.urgenthelp.view.UrgentHelpPushRegister;
import com.tuya.smart.community.house.security.HouseSecurityRegister;
import com.tuya.smart.pushcenter.register.PCenterRegister;

import unnamed.CommunitySurveyPushParser;
import unnamed.AlarmPushRegister;
import unnamed.CameraPushRegister;
import unnamed.CarVerifyPushParser;
import unnamed.CommunityMemberPushParser;
import unnamed.CommunityPushSpec;
import unnamed.DevicePushRegister;
import unnamed.FamilyGuardPushParser;
import unnamed.FamilyPushRegister;
import unnamed.InvitePushRegister;
import unnamed.HomePushRegister;
import unnamed.MessagePushRegister;
import unnamed.NoticePushRegister;
import unnamed.PointCenterPushParser;
import unnamed.RecommendationPushParser;
import unnamed.RoomPushRegister;
import unnamed.ScenePushRegister;
import unnamed.Tracer;
import unnamed.VisualTalkPushParser;
import unnamed.WorkOrderPushParser;
import unnamed.BasePushRegister;

/**
 * Acts both as the community push service and as the family detail observer it registers, so the
 * same instance must be passed to register and unregister.
 */
public class CommunityPushService extends AbsCommunityPushService implements OnFamilyDetailExObserver {

  /**
   * Pending launch request. Only onBind sets it, and the two home callbacks null it right after
   * launching, so a non-null value means a spec is still waiting for home data.
   */
  private CommunityPushSpec pushSession;
  /**
   * Kept from the lookup in initPushRegisters so onDestroy can unsubscribe from the same service
   * object. It stays null if the lookup found nothing or initPushRegisters never ran.
   */
  private AbsFamilyService familyService;

  /**
   * Called with an untyped key, so the spec is taken only when the key has the right type.
   */
  @Override
  public void onBind(Object key) {
    // A key of another type, or null, leaves any earlier pending spec in place. A new spec
    // overwrites one that has not launched yet, and that older spec is then dropped without
    // launching.
    if (key instanceof CommunityPushSpec) {
      pushSession = (CommunityPushSpec) key;
    }
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
  }

  /**
   * Wires this service into family updates and the push center. It should run before any home
   * callback is expected, because without the observer subscription a bound spec has no path to
   * launchIntent through this class.
   */
  @Override
  public void initPushRegisters() {
    // The service is found by its class name through MicroContext, and the result is cast to
    // AbsFamilyService.
    familyService = (AbsFamilyService) MicroContext
        .findService(AbsFamilyService.class.getName());
    // If no family service is found, no observer is registered. The push registers below are still
    // added, but pushSession is not launched through this subscription.
    if (null != familyService) {
      familyService.registerFamilyDetailObserver(this);
    }
    // Each call to this method builds new register and parser instances and hands them to the
    // shared PCenterRegister singleton. Whether a repeated call adds a second copy of each depends
    // on addRegister. The list is kept in one block so a new push type only needs one more line
    // here.
    PCenterRegister.getInstance().addRegister(new VisualTalkPushParser());
    PCenterRegister.getInstance().addRegister(new DevicePushRegister());
    PCenterRegister.getInstance().addRegister(new FamilyPushRegister());
    PCenterRegister.getInstance().addRegister(new MessagePushRegister());
    PCenterRegister.getInstance().addRegister(new AlarmPushRegister());
    PCenterRegister.getInstance().addRegister(new RoomPushRegister());
    PCenterRegister.getInstance().addRegister(new RecommendationPushParser());
    PCenterRegister.getInstance().addRegister(new CommunitySurveyPushParser());
    PCenterRegister.getInstance().addRegister(new NoticePushRegister());
    PCenterRegister.getInstance().addRegister(new WorkOrderPushParser());
    PCenterRegister.getInstance().addRegister(new ScenePushRegister());
    PCenterRegister.getInstance().addRegister(new CarVerifyPushParser());
    PCenterRegister.getInstance().addRegister(new FamilyGuardPushParser());
    PCenterRegister.getInstance().addRegister(new CameraPushRegister());
    PCenterRegister.getInstance().addRegister(new BasePushRegister());
    PCenterRegister.getInstance().addRegister(new CommunityMemberPushParser());
    PCenterRegister.getInstance().addRegister(new PointCenterPushParser());
    PCenterRegister.getInstance().addRegister(new InvitePushRegister());
    PCenterRegister.getInstance().addRegister(new HomePushRegister());
    PCenterRegister.getInstance().addRegister(new UrgentHelpPushRegister());
    PCenterRegister.getInstance().addRegister(new HouseSecurityRegister());
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
  }

  /**
   * One of two home callbacks that can release the pending spec. It behaves the same as
   * onGetCurrentFamilyDetail, so a change to the launch rule must be made in both.
   */
  @Override
  public void onHomeUpdated(HomeBean homeDetail) {
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    // Both values must be present: a null home means no usable details yet, so the spec stays
    // pending for a later callback. For example, if onBind stored spec S and this arrives with a
    // HomeBean, S launches. If it arrives with null, S waits.
    if (null != homeDetail && null != pushSession) {
      pushSession.launchIntent();
      // Clearing right after the launch makes later home updates skip the launch, so one bound
      // spec opens its intent only once even when homes update repeatedly.
      pushSession = null;
    }
  }

  /**
   * Runs the parent teardown first, then drops the observer subscription so the family service
   * stops calling back into a destroyed instance.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    // This guard covers a failed lookup and an initPushRegisters that never ran. In both cases
    // there is nothing to unregister.
    if (null != familyService) {
      familyService.unregisterFamilyDetailObserver(this);
    }
  }

  /**
   * Second entry point for home data. It uses the same guard and clearing as onHomeUpdated.
   */
  @Override
  public void onGetCurrentFamilyDetail(HomeBean homeBean) {
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    // If both callbacks fire, only the first one that has a non-null home launches the spec. The
    // other then finds pushSession null and does nothing.
    if (null != homeBean && null != pushSession) {
      pushSession.launchIntent();
      pushSession = null;
    }
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.mark();
    Tracer.markValue(0);
    Tracer.markValue(0);
    Tracer.mark();
  }
}
