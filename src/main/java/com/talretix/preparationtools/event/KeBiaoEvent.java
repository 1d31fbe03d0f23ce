package com.talretix.preparationtools.event;

//更新课表信息的event
public class KeBiaoEvent {
}
