/*
 * Converts server response beans and community house and room beans into the home SDK's HomeBean,
 * RoomBean and MemberBean types. Response beans go through a fastjson round trip, serialized to a
 * JSON string and parsed back as the target class, which copies the properties whose JSON names
 * match; explicit setters then fill the fields whose source names differ. Community beans are
 * instead built field by field on a fresh object. List converters delegate to the single-item
 * converters, and the home converters call the matching room converters so each home carries
 * converted rooms. Every converter returns null for null input, and the class holds no state
 * between calls.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.sdk.home.bean.MemberResponseBean;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Tracer;

/**
 * Converts server response beans and community beans into home SDK beans.
 */
public class BeanConverter {
  /**
   * Returns null for a null bean; otherwise the result is a new HomeBean, not the input, so later
   * changes to either object do not affect the other's top-level fields.
   */
  public static HomeBean convertHome(HomeResponseBean bean) {
    if (bean == null) {
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      return null;
    }
    // The JSON round trip copies only properties whose names match on both classes; a
    // HomeResponseBean property with no HomeBean counterpart is dropped, and HomeBean fields with
    // no matching source name are left for the setters below.
    HomeBean home = JSON.parseObject(JSON.toJSONString(bean), HomeBean.class);
    // Runs after the round trip so the rooms copied by name are replaced with rooms from
    // convertRooms, which sets each room's roomId from the response id; a null room list in the
    // response yields null rooms here.
    home.setRooms(convertRooms(bean.getRooms()));
    // The response carries the home id as gid, which the round trip cannot map to homeId; for
    // example a bean with gid 42 gives a HomeBean whose homeId is 42.
    home.setHomeId(bean.getGid());
    home.setInviteName(bean.getNickName());
    home.setHomeStatus(bean.getDealStatus());
    home.setRole(bean.getRole());
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    return home;
  }

  /**
   * Returns null for a null list and an empty list for an empty one; each element is converted by
   * convertHome in input order.
   */
  public static List<HomeBean> convertHomes(List<HomeResponseBean> beanList) {
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    if (beanList == null) return null;
    List<HomeBean> homeBeans = new ArrayList<>();
    // A null element is not skipped: convertHome returns null for it and that null is added, so an
    // input of [a, null, b] gives a three-element result with null in the middle and positions
    // matching the input.
    for (HomeResponseBean bean : beanList) {
      HomeBean homeBean = convertHome(bean);
      homeBeans.add(homeBean);
    }
    return homeBeans;
  }

  /**
   * Same shape as convertHomes but over community house beans, using convertCommunityHouse per
   * element; null elements likewise become null entries and an empty input gives an empty list.
   */
  public static List<HomeBean> convertCommunityHomes(List<TuyaCommunityHouseBean> beanList) {
    if (beanList == null) return null;
    List<HomeBean> homeBeans = new ArrayList<>();
    for (TuyaCommunityHouseBean bean : beanList) {
      HomeBean homeBean = convertCommunityHouse(bean);
      homeBeans.add(homeBean);
    }
    return homeBeans;
  }

  /**
   * Null input returns null; otherwise each member is converted in order by convertMember, and a
   * null element yields a null entry rather than being dropped.
   */
  public static List<MemberBean> convertMembers(List<MemberResponseBean> beanList) {
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    if (beanList == null) return null;
    List<MemberBean> listBeans = new ArrayList<>();
    for (MemberResponseBean bean : beanList) {
      listBeans.add(convertMember(bean));
    }
    return listBeans;
  }

  /**
   * Called by convertHome for every home's room list, so its result becomes HomeBean's rooms; null
   * input returns null and null elements stay as null entries.
   */
  public static List<RoomBean> convertRooms(List<RoomResponseBean> beanList) {
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    if (beanList == null) return null;
    // Unlike the other list converters this builds a CopyOnWriteArrayList, whose iterators work on
    // a snapshot and never throw ConcurrentModificationException if the list is changed while it
    // is being iterated.
    List<RoomBean> listBeans = new CopyOnWriteArrayList<>();
    for (RoomResponseBean bean : beanList) {
      listBeans.add(convertRoom(bean));
    }
    return listBeans;
  }

  /**
   * Null input returns null; otherwise the RoomBean is filled by the JSON round trip and the id is
   * then set explicitly.
   */
  public static RoomBean convertRoom(RoomResponseBean bean) {
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    if (bean == null) {
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      return null;
    }
    RoomBean room = JSON.parseObject(JSON.toJSONString(bean), RoomBean.class);
    // The response names the room id id, while RoomBean uses roomId, so the round trip alone would
    // leave roomId unset; a response with id 7 yields roomId 7.
    room.setRoomId(bean.getId());
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    return room;
  }

  /**
   * Null input returns null; otherwise fields with matching names are copied by the JSON round
   * trip and six differently named fields are mapped by hand below.
   */
  public static MemberBean convertMember(MemberResponseBean bean) {
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    if (bean == null) return null;
    MemberBean memberBean = JSON.parseObject(JSON.toJSONString(bean), MemberBean.class);
    // Each setter maps a response field to its differently named MemberBean field: gid to homeId,
    // id to memberId, name to nickName, username to account and dealStatus to memberStatus; role
    // is set explicitly as well.
    memberBean.setHomeId(bean.getGid());
    memberBean.setMemberId(bean.getId());
    memberBean.setNickName(bean.getName());
    memberBean.setAccount(bean.getUsername());
    memberBean.setMemberStatus(bean.getDealStatus());
    memberBean.setRole(bean.getRole());
    return memberBean;
  }

  /**
   * Builds the HomeBean field by field instead of through a JSON round trip, so any HomeBean field
   * not set below keeps the default from the no-argument constructor.
   */
  public static HomeBean convertCommunityHouse(TuyaCommunityHouseBean bean) {
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    if (bean == null) return null;
    HomeBean homeBean = new HomeBean();
    homeBean.setAdmin(bean.isAdmin());
    homeBean.setBackground(bean.getBackgroundUrl());
    homeBean.setDeviceList(bean.getDeviceList());
    homeBean.setGeoName(bean.getGeoName());
    homeBean.setGroupList(bean.getGroupList());
    // Community houses name their id houseId; it becomes the HomeBean homeId, just as gid does in
    // convertHome.
    homeBean.setHomeId(bean.getHouseId());
    // latitude and longitude map onto HomeBean's lat and lon.
    homeBean.setLat(bean.getLatitude());
    homeBean.setLon(bean.getLongitude());
    homeBean.setMeshList(bean.getMeshList());
    homeBean.setName(bean.getName());
    homeBean.setSharedDeviceList(bean.getSharedDeviceList());
    homeBean.setSharedGroupList(bean.getSharedGroupList());
    // Rooms go through convertCommunityRooms, so a null room list on the house leaves rooms null
    // rather than an empty list.
    homeBean.setRooms(convertCommunityRooms(bean.getRooms()));
    homeBean.setHomeStatus(bean.getDealStatus());
    homeBean.setRole(bean.getRole());
    return homeBean;
  }

  /**
   * Returns null for a null list; otherwise it converts each element by index in input order into
   * an ArrayList, and a null element becomes a null entry.
   */
  public static List<RoomBean> convertCommunityRooms(List<TuyaCommunityRoomBean> beanList) {
    if (beanList == null) {
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      return null;
    }
    List<RoomBean> listBeans = new ArrayList<>();
    for (int i = 0; i < beanList.size(); i++) {
      listBeans.add(convertCommunityRoom(beanList.get(i)));
    }
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    return listBeans;
  }

  /**
   * Null input returns null; otherwise the RoomBean is created empty and only name, roomId, device
   * list, group list and display order are copied, leaving every other RoomBean field at its
   * default.
   */
  public static RoomBean convertCommunityRoom(TuyaCommunityRoomBean bean) {
    if (bean == null) {
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      Tracer.trace(0);
      Tracer.trace();
      return null;
    }
    RoomBean roomBean = new RoomBean();
    roomBean.setName(bean.getName());
    // Community rooms already name the id roomId, so no renaming is needed here, unlike
    // convertRoom, which maps id to roomId.
    roomBean.setRoomId(bean.getRoomId());
    roomBean.setDeviceList(bean.getDeviceList());
    roomBean.setGroupList(bean.getGroupList());
    roomBean.setDisplayOrder(bean.getDisplayOrder());
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    Tracer.trace();
    Tracer.trace(0);
    Tracer.trace(0);
    return roomBean;
  }

}
