/*
 * Downloads an image from a URL and decodes it into a Bitmap. The URL stream is copied in 1 KB
 * chunks into an in-memory byte buffer, and the collected bytes are decoded in one step. The
 * download blocks on network I/O, so callers must run it on a background thread, as Android
 * rejects network access on the main thread.
 */
package com.dalrizo.commonbase.sty_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class STY_BitmapUtils {

    private static void copy(InputStream inputStream, BufferedOutputStream bufferedOutputStream) throws IOException {
        // 写入缓存
        byte[] buffer = new byte[1024]; // 1kb 的缓存byte[]
        int size;
        // read returns -1 only at end of stream, and each pass writes just the size bytes actually
        // read, because the last chunk is usually shorter than the buffer.
        while ((size=inputStream.read(buffer))!=-1){
            bufferedOutputStream.write(buffer,0,size);
        }
    }
    private void getNetOrBitmap(String imgUrl){
        try {
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    // 获取图片
                    netToLoacalBitmap(imgUrl);

                }
            }.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static Bitmap netToLoacalBitmap(String imgUrl){
        Bitmap responseBitmap = null;
        try {
            URL ur1 = new URL(imgUrl);
            // 构建一个图片流的管道
            BufferedInputStream bufferStream = new BufferedInputStream(ur1.openStream(), 1024);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream, 1024);
            // 把数据从bufferStream构成图片的管道 写 bufferedOutputStream
            // 把管道中的输入流 - 写入输出流
            copy(bufferStream, bufferedOutputStream);
            // Flushing moves bytes still held in the buffered stream into the byte array; without
            // it, toByteArray could miss the final partial chunk.
            bufferedOutputStream.flush();
            byte[] responseData = byteArrayOutputStream.toByteArray();
            // 字节构建图片
            responseBitmap = BitmapFactory.decodeByteArray(responseData, 0, responseData.length);
        }catch (IOException e){
            e.printStackTrace();
        }
        // Null is returned when the URL is malformed or reading fails (MalformedURLException is an
        // IOException), and also when decodeByteArray cannot decode the bytes.
        return  responseBitmap;

    }


}
