/*
 * Stores a user profile as a Realm object: name, gender, age, position, graduation and work type,
 * all as Strings. Getters, setters and toString all go through the realmGet$ and realmSet$
 * methods. A subclass that overrides them, such as a Realm proxy, therefore decides where each
 * value lives.
 */
package com.melbenor.appmobi.models.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserRealm extends RealmObject {

	private String name;
	private String gender;
	/**
	 * age is a String, so no numeric range is enforced; a caller doing arithmetic must parse it
	 * and handle text that is not a number.
	 */
	private String age;
	private String position;
	private String graduation;
	private String workType;

	/**
	 * The only constructor sets no field; on a proxy instance it first injects the object context.
	 */
	public UserRealm() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getAge() {
		return realmGet$age();
	}

	public String getGender() {
		return realmGet$gender();
	}

	public String getGraduation() {
		return realmGet$graduation();
	}

	public String getName() {
		return realmGet$name();
	}

	public String getPosition() {
		return realmGet$position();
	}

	public String getWorkType() {
		return realmGet$workType();
	}

	public void setAge(String age) {
		realmSet$age(age);
	}

	public void setGender(String gender) {
		realmSet$gender(gender);
	}

	public void setGraduation(String graduation) {
		realmSet$graduation(graduation);
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public void setPosition(String position) {
		realmSet$position(position);
	}

	public void setWorkType(String workType) {
		realmSet$workType(workType);
	}

	@Override
	public String toString() {
		// age is printed without surrounding quotes, unlike the other fields, so a null age shows
		// as age=null.
		return "UserRealm{" +
				"name='" + realmGet$name() + '\'' +
				", gender='" + realmGet$gender() + '\'' +
				", age=" + realmGet$age() +
				", position='" + realmGet$position() + '\'' +
				", graduation='" + realmGet$graduation() + '\'' +
				", workType='" + realmGet$workType() + '\'' +
				'}';
	}

	public String realmGet$age() {
		return age;
	}

	public String realmGet$gender() {
		return gender;
	}

	public String realmGet$graduation() {
		return graduation;
	}

	public String realmGet$name() {
		return name;
	}

	public String realmGet$position() {
		return position;
	}

	public String realmGet$workType() {
		return workType;
	}

	public void realmSet$age(String age) {
		this.age = age;
	}

	public void realmSet$gender(String gender) {
		this.gender = gender;
	}

	public void realmSet$graduation(String graduation) {
		this.graduation = graduation;
	}

	public void realmSet$name(String name) {
		this.name = name;
	}

	public void realmSet$position(String position) {
		this.position = position;
	}

	public void realmSet$workType(String workType) {
		this.workType = workType;
	}
}
