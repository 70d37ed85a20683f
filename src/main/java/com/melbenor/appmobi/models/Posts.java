/*
 * Wraps a JSON response that holds a list of PostsItem under "posts" and a boolean under "status".
 */
package com.melbenor.appmobi.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of this class also serializes each PostsItem, which works because PostsItem
 * implements Serializable as well.
 */
public class Posts implements Serializable {

	@SerializedName("posts")
	private List<PostsItem> posts;

	/**
	 * This is a primitive, so it reads as false when the key is absent.
	 */
	@SerializedName("status")
	private boolean status;

	@Override
 	public String toString(){
		return 
			"Posts{" +
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	public List<PostsItem> getPosts(){
		return posts;
	}

	public boolean isStatus(){
		return status;
	}

	public void setPosts(List<PostsItem> posts) {
		this.posts = posts;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}
}
