/*
 * Prints a fixed greeting to standard output, then returns.
 */
package com.galvelio.place.money.activity;

public class HelloWorldApp {


    public static void main(String[] args) {

        System.out.println("Hello World!");

    }
}
