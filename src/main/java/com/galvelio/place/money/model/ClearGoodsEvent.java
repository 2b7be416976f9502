package com.galvelio.place.money.model;

//清除商城的购物车商品事件
public class ClearGoodsEvent {
}
