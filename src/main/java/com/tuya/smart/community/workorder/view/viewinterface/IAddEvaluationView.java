package com.tuya.smart.community.workorder.view.viewinterface;

/**
 * 添加评价view的抽象接口
 *
 */

public interface IAddEvaluationView extends ICreateWorkOrderView {

}
