/*
 * Runs one-shot UDP request/response exchanges over a DatagramChannel: exchange creates an
 * instance, binds it, connects it to one peer, writes one datagram, waits for one datagram back,
 * and closes the channel whether or not a step threw. Binding to a null address, or to an
 * InetSocketAddress with port 0, first tries up to 1024 random ports from 1024 to 65534, drawn
 * from one static SecureRandom that getRandom also hands out. That random attempt is skipped while
 * the static volatile running flag is true, which is its starting value; setRunning changes it for
 * all instances at once. The per-instance bound flag links bindSocket and connectTo, so connectTo
 * binds only a socket that is not yet bound. Each method reaches the socket by casting the
 * inherited key's channel to DatagramChannel.
 */
package org.a.datagram;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.security.SecureRandom;

import unnamed.Tracer;

/**
 * UDP datagram access
 */
final class UdpChannel extends BaseChannel {

    /**
     * Secure random generator
     */
    private static SecureRandom random = new SecureRandom();

    /**
     * Flag, while set binding to a random port is skipped
     */
    private static volatile boolean running = true;

    /**
     * Flag, true if socket bound
     */
    private boolean bound = false;

    /**
     * Starts the background initializer thread
     */
    static {
        // Runs once, when the class is first initialized, and starts a thread from
        // BackgroundInitializer; the constructor does not wait for that thread.
        new Thread(new BackgroundInitializer()).start();
    }

    /**
     * Creates a new UDP channel
     * @param timeout read timeout
     * @throws IOException on failure
     */
    public UdpChannel(long timeout) throws IOException {
        // Opens a fresh, unbound DatagramChannel and passes it to the base class with the read
        // timeout; later methods get this same channel back through key.channel(), and
        // receiveBytes passes readTimeout to waitReadable.
        super(DatagramChannel.open(), timeout);
    }

    /**
     * Tries to use a free random port in range 1024..65534, retrying up to
     * 1024 times while a socket exception is thrown. Skipped while the
     * running flag stays set.
     * @param address address with port set to 0, null if not relevant
     */
    private void bindRandomPort(InetSocketAddress address) {
        // Result is reported only through the bound field, never by an exception: a
        // SocketException from a bind attempt just moves on to the next port, so the caller must
        // check bound afterwards.
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        // The running flag is read twice, with a 2 ms sleep in between, so a flag that is cleared
        // during that short pause still lets random binding go ahead; if it is still true on the
        // second read, the method returns with bound unchanged.
        if (running) {
            try {
                // An interrupt during the sleep is swallowed and the interrupt status is not
                // restored, so the second flag check then runs early.
                Thread.sleep(2);
            } catch (InterruptedException e) {
            }
            if (running) {
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                return;
            }
        }
        // Same channel object that the constructor opened; the cast relies on it always being a
        // DatagramChannel.
        DatagramChannel channel = (DatagramChannel) key.channel();
        int r = 0;
        // At most 1024 attempts, each with an independently drawn port, so a port can repeat; if
        // all 1024 fail, the loop ends with bound still false.
        for (r = 0; r < 1024; r++) {
            try {
                // nextInt(64511) yields 0..64510, so ports run from 1024 (draw 0) to 65534 (draw
                // 64510); for example, a draw of 7000 gives port 8024.
                int port = random.nextInt(64511) + 1024;
                InetSocketAddress addr;
                // Keeps the caller's IP address but swaps in the random port; a null address binds
                // the random port on the wildcard address instead.
                if (address != null) {
                    addr = new InetSocketAddress(address.getAddress(), port);
                } else {
                    addr = new InetSocketAddress(port);
                }
                // A port already in use raises a SocketException (BindException is a subclass),
                // which the catch below turns into another try; other IOException types would
                // leave the method.
                channel.socket().bind(addr);
                // Set only after bind returned normally, so bound never claims a socket that
                // failed to bind.
                bound = true;
            } catch (SocketException ex) {
                // Retry on the next loop pass with a newly drawn port.
                continue;
            }
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            // Leaves right after the first successful bind, so later ports are never tried.
            return;
        }
        // Reached only when all 1024 attempts threw; bound stays false and the caller decides what
        // to do next.
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

    /**
     * Sets the running flag
     * @param running new value
     * @return the given value
     */
    static boolean setRunning(boolean running) {
        // Writes the static volatile field, so the new value is visible to every thread and to
        // every instance's next bindRandomPort call.
        UdpChannel.running = running;
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // Here running is the parameter, which shadows the static field, so this returns the
        // argument as given.
        return running;
    }

    /**
     * Tries to request and read back a UDP datagram. It does not use the byte
     * channel interfaces to have separate datagrams written and read.
     * @param localAddr the local address to use
     * @param remoteAddr the remote address to contact
     * @param data the data to send
     * @param receiveLen maximum length to read
     * @param timeout timeout while readable
     * @return received data
     * @throws IOException on errors
     */
    static byte[] exchange(SocketAddress localAddr,SocketAddress remoteAddr,byte[] data,int receiveLen,long timeout) throws IOException {
        // Each exchange uses its own channel; nothing is shared between calls except the static
        // random generator and running flag.
        UdpChannel udp = new UdpChannel(timeout);
        byte[] received;
        try {
            // A null localAddr or port 0 leads to the random-port attempt in bindSocket; a
            // non-null address with a fixed port is bound as given.
            udp.bindSocket(localAddr);
            // Connecting restricts the socket to this peer, so the write and read below need no
            // address arguments.
            udp.connectTo(remoteAddr);
            // Exactly one datagram holding all of data is written.
            udp.sendBytes(data);
            // Blocks through waitReadable until a datagram arrives or the wait fails; a datagram
            // longer than receiveLen is cut to receiveLen bytes by the channel read.
            received = udp.receiveBytes(receiveLen);
        } catch (Throwable e) {
            // On any failure the channel is closed before the throwable is passed on unchanged, so
            // a failed exchange does not leave a socket bound.
            udp.close();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            // Rethrows the original throwable; Java's precise rethrow keeps the declared
            // IOException valid because the try block can throw only IOException or unchecked
            // types.
            throw e;
        }
        // The success path closes the channel too; the received array is a separate copy made in
        // receiveBytes, so it stays usable afterwards.
        udp.close();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        // Returns only the bytes actually read, never the full receiveLen buffer.
        return received;
    }

    /**
     * Returns the shared secure random number generator.
     */
    static SecureRandom getRandom() {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        // Returns the shared static instance itself, the same one that picks random ports, not a
        // new generator.
        return random;
    }

    /**
     * Binds socket to address; an address with port 0 or null first tries
     * a random port.
     * @param addr address, null if not relevant
     * @throws java.net.SocketException on failure
     */
    void bindSocket(SocketAddress addr) throws SocketException {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        // Random binding is tried for a null address or an InetSocketAddress with port 0; a
        // SocketAddress of another subclass skips it. The cast below is safe because null casts to
        // null and the instanceof test guards the other case.
        if (addr == null || addr instanceof InetSocketAddress && ((InetSocketAddress) addr).getPort() == 0) {
            // May return without binding, either because running is set or because all 1024 ports
            // failed; bound shows which.
            bindRandomPort((InetSocketAddress) addr);
            // Only a successful random bind ends the method here; otherwise control falls through.
            if (bound) {
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                return;
            }
        }
        // Fallback: a non-null address is bound as given, so port 0 here lets the system choose
        // the port. A null address with no random bind leaves the socket unbound and bound false.
        if (addr != null) {
            DatagramChannel channel = (DatagramChannel) key.channel();
            // Unlike bindRandomPort, a SocketException from this bind reaches the caller.
            channel.socket().bind(addr);
            bound = true;
        }
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
    }

    /**
     * Sends data to previously connected peer
     * @param data data to send
     * @throws java.io.IOException on error
     */
    void sendBytes(byte[] data) throws IOException {
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        // Needs a prior connectTo; the write carries no destination address.
        DatagramChannel channel = (DatagramChannel) key.channel();
        // Logs local and remote addresses and the payload before sending, so the log entry appears
        // even if the write then fails.
        trace("UDP write", channel.socket().getLocalSocketAddress(), channel.socket().getRemoteSocketAddress(), data);
        // ByteBuffer.wrap shares the caller's array without copying; the whole array is sent as
        // one datagram, and the byte count returned by write is not checked.
        channel.write(ByteBuffer.wrap(data));
    }

    /**
     * Receives data from from previously connected peer.
     * @param len read length
     * @return received data
     * @throws java.io.EOFException if nothing was read
     * @throws java.io.IOException on error
     */
    byte[] receiveBytes(int len) throws IOException {
        // Needs a prior connectTo, since a connected DatagramChannel reads only from its peer.
        DatagramChannel channel = (DatagramChannel) key.channel();
        // len sets the largest datagram kept: a longer datagram is truncated to len bytes, len 0
        // means nothing can be read and ends in EOFException, and a negative len throws
        // NegativeArraySizeException here.
        byte[] data = new byte[len];
        // Registers read interest only for the wait below; it is cleared again on both the success
        // and the failure path.
        key.interestOps(SelectionKey.OP_READ);
        try {
            // Waits again until the key reports readable, so a wait that returns without readiness
            // just repeats; each wait gets the full readTimeout.
            while (!key.isReadable()) {
                waitReadable(key, readTimeout);
            }
        } catch (Throwable e) {
            // interestOps throws on a cancelled key, so it is reset only while the key is still
            // valid, which keeps the original throwable as the one rethrown.
            if (key.isValid()) {
                key.interestOps(0);
            }
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            throw e;
        }
        // Clears read interest before reading so the key does not stay registered for reads
        // between calls.
        if (key.isValid()) {
            key.interestOps(0);
        }
        // Reads at most one datagram into the len-byte array; l is the byte count, and a result of
        // 0 or less means no datagram was taken.
        long l = channel.read(ByteBuffer.wrap(data));
        // Example: len 512 and a 48-byte reply give l 48, so a 48-byte copy is logged and
        // returned.
        if (l > 0) {
            int v = (int) l;
            byte[] tmp = new byte[v];
            // Copies only the filled prefix so the caller gets an array whose length equals the
            // datagram size, not len.
            System.arraycopy(data, 0, tmp, 0, v);
            trace("UDP read", channel.socket().getLocalSocketAddress(), channel.socket().getRemoteSocketAddress(), tmp);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            return tmp;
        }
        // Reached when read returned 0 or less; the caller sees EOFException rather than an empty
        // array.
        EOFException eof = new EOFException();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        throw eof;
    }

    /**
     * Connects to a remote address, binding the socket first if needed
     * @param remoteAddr address to connect
     * @throws java.io.IOException on errors
     */
    void connectTo(SocketAddress remoteAddr) throws IOException {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        // Binds with a null address only when nothing has bound this socket yet, so a socket
        // already bound through bindSocket keeps its address. The null address leads to the
        // random-port attempt, which can leave the socket unbound.
        if ((bound == false)) {
            bindSocket(null);
        }
        DatagramChannel channel = (DatagramChannel) key.channel();
        // Connects the socket to remoteAddr, after which sendBytes and receiveBytes work with this
        // single peer; failures from connect reach the caller as IOException.
        channel.connect(remoteAddr);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
    }
}
