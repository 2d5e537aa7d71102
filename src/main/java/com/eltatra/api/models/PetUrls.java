package com.eltatra.api.models;

/**
 * Holds only the url of this pet's images.
 */
public class PetUrls implements Model {
	/**
	 * Url of the images of this pet
	 */
	public String images;
}
