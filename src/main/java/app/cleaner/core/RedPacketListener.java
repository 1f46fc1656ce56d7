/*
 * Single callback, receiveNewRedPacket, with no arguments and no result value.
 */
package app.cleaner.core;

public abstract interface RedPacketListener
{
    public abstract void receiveNewRedPacket();
}
