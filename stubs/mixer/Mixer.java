package mixer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*******************************************************************************
 *  stand-in: Drameto 调音台 (设备) 的替身 (stubs/mixer/)
 *      不是调音台本身: 只应答连接 (171) 和心跳 (173), 保存收到的参数帧,
 *      请求全部数据 (172) 时原样发回保存的参数帧, 再发同步结束 (174)。
 *      每收到一帧打印一行 (日志)。测试可发 "forget" 让它清空保存的参数。
 *      UDP 端口 5188 (及其他型号的端口, 见 PORTS), 由 net.sh 在自己的网络命名空间启动:
 *      java stubs/mixer/Mixer.java
 *******************************************************************************/
public class Mixer {
    public static final int PORT = 5188;
    //不是协议的一部分: 测试用它让替身忘掉上一个测试留下的参数
    public static final String FORGET = "forget";
    //每个 type:signal:channel:key 最后一次收到的参数帧 (主页页码只存最后一帧)
    private final Map<String, String> params = new LinkedHashMap<>();

    //收到一帧, 返回要回复的帧
    public synchronized List<String> receive(String frame) {
        System.out.println(frame);
        System.out.flush();
        List<String> answers = new ArrayList<>();
        if (frame.equals(FORGET)) params.clear();
        String[] f = frame.split(":");
        if (f.length < 8) return answers;
        switch (f[1]) {
            case "171": //请求连接
            case "173": //心跳
                answers.add(frame);
                break;
            case "172": //请求全部数据
                answers.addAll(params.values());
                answers.add("219:174:0:0:0:0:1:0:0:189");
                break;
            default:    //参数
                //主页页码 (153) 只有一个当前值: 它的 key 就是页码本身
                params.put(f[1].equals("153") ? f[1] : f[1] + ":" + f[2] + ":" + f[3] + ":" + f[4], frame);
                break;
        }
        return answers;
    }

    //端口: 各型号的 SendPort (DeviceItem): 5188, MD18 5519, RS6012 8000, TF10/TF12 8787, RS6015 8888
    //每个端口一台调音台 (各自保存参数帧)
    public static final int[] PORTS = {PORT, 5519, 8000, 8787, 8888};

    public static void main(String[] args) throws Exception {
        for (int port : PORTS) {
            DatagramSocket socket = new DatagramSocket(port);
            new Thread(() -> serve(new Mixer(), socket)).start();
        }
    }

    static void serve(Mixer mixer, DatagramSocket socket) {
        byte[] buf = new byte[60000];
        try {
            while (true) {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                String frame = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                for (String answer : mixer.receive(frame)) {
                    byte[] out = answer.getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
