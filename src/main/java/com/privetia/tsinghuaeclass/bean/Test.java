package com.privetia.tsinghuaeclass.bean;

/**
 * 这是一个测试类
 */

public class Test {
}
