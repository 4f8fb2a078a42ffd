/*
 * Plain data holder for one handler entry: name, description and type as strings, with inClassPath
 * defaulting to true; toString returns only the name.
 */
package com.talnoro.integra.messagehandler;

public class MessageHandler {
	public String name;
	public String description;
	public String type;
	public Boolean inClassPath = Boolean.TRUE;

	public MessageHandler(){
		
	}
	
	public MessageHandler(String name, String description, String type,boolean inClasspath){
		this.name = name;
		this.description = description;
		this.type = type;
		this.inClassPath = inClasspath;
	}
	
	public String toString(){
		return this.name;
	}
}
