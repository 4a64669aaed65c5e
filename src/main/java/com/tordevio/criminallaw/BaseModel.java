/*
 * Empty abstract class declaring no fields or methods for its subclasses.
 */
package com.tordevio.criminallaw;

public abstract class BaseModel {

}
