/*
 * Empty Serializable base type, so subclass beans can use Java serialization.
 */
package com.teldevo.kuaitao.mybean;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
