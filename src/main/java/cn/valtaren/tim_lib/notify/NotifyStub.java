/*
 * Declares an empty class with no members.
 */
package cn.valtaren.tim_lib.notify;

public class NotifyStub {
}
