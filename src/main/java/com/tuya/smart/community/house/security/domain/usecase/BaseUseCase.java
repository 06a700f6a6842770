package com.tuya.smart.community.house.security.domain.usecase;

//业务逻辑必须实现此接口
public interface BaseUseCase {

}
