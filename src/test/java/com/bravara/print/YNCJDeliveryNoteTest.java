/*
 * Checks YNCJDeliveryNote built either from order fields or empty. The full constructor must keep
 * the order number, address, dish list and total and supply a fixed title, and the pay-type and
 * order-type setters must turn raw values into display names.
 */
package com.bravara.print;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class YNCJDeliveryNoteTest {

	@Test
	public void noteCarriesOrderAndDishes() {
		Dish dish = new Dish("红烧肉", "1", "12.00");
		YNCJDeliveryNote note = new YNCJDeliveryNote("D001", "13800000000", "张三", "3号楼", "11:30",
				Arrays.asList(dish), "2.00", "少辣", "14.00");
		assertEquals("D001", note.getOrderNo());
		assertEquals("3号楼", note.getAddress());
		assertEquals(Arrays.asList(dish), note.getItem());
		assertEquals("14.00", note.getTotal());
		assertEquals("示例大学·食堂", note.getTitle());
	}

	@Test
	public void payTypeCodesBecomeNames() {
		YNCJDeliveryNote note = new YNCJDeliveryNote();
		// Each pay-type code 1, 2 and 3 must map to its own name.
		String[][] cases = { { "1", "现金支付" }, { "2", "在线支付" }, { "3", "签单" } };
		for (String[] c : cases) {
			note.setPayType(c[0]);
			assertEquals(c[1], note.getPayType());
		}
	}

	@Test
	public void orderTypeIsOrderPickUpOrDelivery() {
		YNCJDeliveryNote note = new YNCJDeliveryNote();
		// An empty order type gives the plain-order name, while the pick-up and delivery values
		// map to shorter names.
		String[][] cases = { { "", "点餐" }, { "餐厅自取", "自取" }, { "送餐", "外卖" } };
		for (String[] c : cases) {
			note.setOrderType(c[0]);
			assertEquals(c[1], note.getOrderType());
		}
	}
}
