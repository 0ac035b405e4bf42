/*
 * Sends command strings as UDP datagrams to SetupItem.SendAddr and SendPort and passes replies to
 * KSReceiveData. sendPacket lazily creates a socket bound to SendPort and starts a listener thread
 * for it, and recreates both after SetupItem.serverChange closes the old socket. Each datagram is
 * sent on its own thread. The listener decodes each reply as UTF-8 and posts its handling to the
 * main thread.
 */
package com.drameto.AppPro;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.sql.Timestamp;

public class KSUdpNet
{
    //region 静态成员
    static SetupItem setupItem = ProHandle.getSetupItem();
        /**停止接收标志 */
        private static volatile boolean stopReceiver;

        /**
         * Shared by the sender and the current listener; replacing it makes an older listener's
         * loop end.
         */
        static DatagramSocket socket = null;
        static InetAddress serverAddress = null;
        static String serverAddr = "";
        //endregion

    //region 静态方法


    /**
     * 监听接收到的数据
     */
        public static void udpListen()
        {
            // The thread captures the socket current at start and loops until stopReceiver is set,
            // the shared socket is replaced or this socket is closed. A receive failure, such as
            // one caused by closing, is printed and the loop condition is checked again.
            new Thread() {
                @Override
                public void run()
                {
                    // 获取用于接收数据UDP数据包
                    final DatagramSocket listenSocket = socket;
                    // Datagrams longer than this 60000-byte buffer are truncated by receive.
                    byte data[] = new byte[60000];
                    final DatagramPacket recvPacket = new DatagramPacket(data, data.length);
                    // 做一层包装，需要时刻处于监听接收信息的状态
                    while (!stopReceiver && listenSocket == socket && !listenSocket.isClosed())
                    {
                        try
                        {
                            // socket 为 null 时放弃监听，否则阻塞等待数据
                            if(socket == null)
                                return;
                            listenSocket.receive(recvPacket);
                            // The text is copied out before the next receive reuses the buffer.
                            final String s = new String(recvPacket.getData(), 0, recvPacket.getLength(),"utf-8");
                            // Handling runs on the main thread. If it takes over 100 ms, it runs
                            // again with the second argument true, so a slow command is handled
                            // twice.
                            new Handler(Looper.getMainLooper()).post(()->{
                                long startTime = new Timestamp(System.currentTimeMillis()).getTime();

                                KSReceiveData.handleReceive(s, false);
                                long endTime = (new Timestamp(System.currentTimeMillis()).getTime());
                                long totalTime = endTime - startTime;
                                if(totalTime > 100)
                                {
                                    KSReceiveData.handleReceive(s,true);
                                    Log.e("指令间隔耗时", " === " + totalTime);

                                }
                            });
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }


            /**
             * ===============================UDP发送信息程序==================================
             * @param com 发送的指令字符串
             */
        public static void sendPacket(final String com)
        {
            if(!com.contains("219:173") && !com.contains("219:171"))
                ;

            //每次切换服务器，socket就会被关闭，而需要重新连接,注意从整体上来说，从不关闭socket会更好；
            if(SetupItem.serverChange && socket != null)
            {
                // Closing makes the old listener exit, and nulling serverAddress forces the block
                // below to open a new socket.
                SetupItem.serverChange = false;
                socket.close();
                serverAddress = null;
            }
            try
            {
                // A new socket and listener are made when serverAddr is not the same String
                // reference as SendAddr or no address has been resolved. Failures are only
                // printed, and the send below is still attempted.
                if(serverAddr != SetupItem.SendAddr || serverAddress == null) {
                    socket = new DatagramSocket(SetupItem.SendPort);
                    serverAddress = InetAddress.getByName(SetupItem.SendAddr);
                    serverAddr = SetupItem.SendAddr;
                    socket.setReuseAddress(true);
                    udpListen();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Sending runs off the calling thread, as Android forbids network I/O on the main
            // thread; send errors are printed and dropped.
            new Thread(new Runnable() {
                public void run() {
                    //要发送的内容
                    try {
                        byte[] bytes = com.getBytes();
                        //打包要发送的信息
                        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, serverAddress, SetupItem.SendPort);
                        //发送已经打包好的信息
                        socket.send(packet);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }).start();
        }



    //endregion

    //region 普通方法

        // 判断是否是主线程
        public static boolean isMainThread() {
            return (Looper.getMainLooper().getThread() == Thread.currentThread());
        }

    //endregion


}
