/*
 * Holds a cube's vertex, colour and index data in direct buffers and draws it with OpenGL ES
 * fixed-point calls. The constructor fills all three buffers once, and draw only points GL at
 * them, so the caller must already have enabled the vertex and colour arrays.
 */
package org.fenmevex.moml.core.framework;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

final class GlCubeBuffers
{
	private ByteBuffer  indexBuffer;      // GL_UNSIGNED_BYTE
	private IntBuffer   vertexBuffer;     // GL_FIXED
	private IntBuffer   colorBuffer;      // GL_FIXED
	
	public GlCubeBuffers() {
		// 0x10000 is 1.0 in 16.16 fixed point, the format GL_FIXED expects, so each coordinate is
		// plus or minus 1.0.
		int one = 0x10000;
		int vertices[] =
		{
			-one, -one, -one,
			 one, -one, -one,
			 one,  one, -one,
			-one,  one, -one,
			-one, -one,  one,
			 one, -one,  one,
			 one,  one,  one,
			-one,  one,  one,
		};

		// Eight vertices times four RGBA components; entries left unset stay 0, and 65536 is again
		// 1.0 in fixed point.
		int colors[] = new int[32];
		colors[3] = 65536;
		colors[4] = 65536;
		colors[7] = 65536;
		colors[8] = 65536;
		colors[9] = 65536;
		colors[11] = 65536;
		colors[13] = 65536;
		colors[15] = 65536;
		colors[18] = 65536;
		colors[19] = 65536;
		colors[20] = 65536;
		colors[22] = 65536;
		colors[23] = 65536;
		colors[24] = 65536;
		colors[25] = 65536;
		colors[26] = 65536;
		colors[27] = 65536;
		colors[29] = 65536;
		colors[30] = 65536;
		colors[31] = 65536;

		// 36 indices make 12 triangles; unset entries stay 0 and so refer to the first vertex.
		byte indices[] = new byte[36];
		indices[1] = 4;
		indices[2] = 5;
		indices[4] = 5;
		indices[5] = 1;
		indices[6] = 1;
		indices[7] = 5;
		indices[8] = 6;
		indices[9] = 1;
		indices[10] = 6;
		indices[11] = 2;
		indices[12] = 2;
		indices[13] = 6;
		indices[14] = 7;
		indices[15] = 2;
		indices[16] = 7;
		indices[17] = 3;
		indices[18] = 3;
		indices[19] = 7;
		indices[20] = 4;
		indices[21] = 3;
		indices[22] = 4;
		indices[24] = 4;
		indices[25] = 7;
		indices[26] = 6;
		indices[27] = 4;
		indices[28] = 6;
		indices[29] = 5;
		indices[30] = 3;
		indices[32] = 1;
		indices[33] = 3;
		indices[34] = 1;
		indices[35] = 2;

		// 頂点配列の型はFIXEDなので、1要素4バイト。8個の頂点 × 3座標
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);
		vbb.order(ByteOrder.nativeOrder());
		vertexBuffer = vbb.asIntBuffer();
		vertexBuffer.put(vertices);
		// put advances the position, and GL reads from the current position, so it is reset to 0.
		vertexBuffer.position(0);

		// 頂点カラー配列は、要素が4個で1つの群(RGBAに対応させる)なので、要素数×4の長さを要する
		// 頂点の数は変わらないが、1点あたり4点のデータを要するのでcolors(色)は8*4個
		ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length*4);
		cbb.order(ByteOrder.nativeOrder());
		colorBuffer = cbb.asIntBuffer();
		colorBuffer.put(colors);
		colorBuffer.position(0);

		// データ型がbyteなので、そのまま要素数が領域長となる 
		indexBuffer = ByteBuffer.allocateDirect(indices.length);
		indexBuffer.put(indices);
		indexBuffer.position(0);
	}
	
	/**
	 * The count of 36 passed to glDrawElements must match the length of the index buffer.
	 */
	public void draw(GL10 gl) {
	    // 時計周りに頂点が並んでいる状態を正面だとみなすように変更
	    gl.glFrontFace(GL10.GL_CW);
	    // 頂点配列を指定（引数は、1要素に含まれる数、要素のデータ型、要素間の距離（バイト）、データ領域
	    gl.glVertexPointer(3, GL10.GL_FIXED, 0, vertexBuffer);
	    // 色配列を指定
	    gl.glColorPointer(4, GL10.GL_FIXED, 0, colorBuffer);
	    // OpenGL ESに「三角形」モードを指定し、頂点の結び付けを行う 
	    gl.glDrawElements(GL10.GL_TRIANGLES, 36, GL10.GL_UNSIGNED_BYTE, indexBuffer);
	}
}
