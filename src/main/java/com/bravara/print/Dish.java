package com.bravara.print;

/** A dish on a delivery note. */
public class Dish {

	private String name;
	private String count;
	private String price;

	public Dish(String name, String count, String price) {
		this.name = name;
		this.count = count;
		this.price = price;
	}
}
