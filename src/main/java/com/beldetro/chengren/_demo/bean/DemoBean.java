package com.beldetro.chengren._demo.bean;

/**
 * Template answer of DemoService.
 */
public class DemoBean {
}
