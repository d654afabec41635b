# Writes the stub server's binary sample files under data/: solid-colour PNGs, small PDFs, a dummy APK.
import os, struct, subprocess, zlib, zipfile

D = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data')

def out(rel):
    p = os.path.join(D, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    return p

def png(rel, w, h, rgb):
    def chunk(t, b):
        return struct.pack('>I', len(b)) + t + b + struct.pack('>I', zlib.crc32(t + b))
    raw = b''.join(b'\0' + bytes(rgb) * w for _ in range(h))
    with open(out(rel), 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def pdf(rel, text):
    s = 'BT /F1 18 Tf 40 760 Td (%s) Tj ET' % text
    objs = ['<</Type/Catalog/Pages 2 0 R>>', '<</Type/Pages/Kids[3 0 R]/Count 1>>',
            '<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>',
            '<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>', '<</Length %d>>stream\n%s\nendstream' % (len(s), s)]
    b, offs = '%PDF-1.4\n', []
    for i, o in enumerate(objs):
        offs.append(len(b))
        b += '%d 0 obj\n%s\nendobj\n' % (i + 1, o)
    x = len(b)
    b += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offs)
    b += 'trailer\n<</Size %d/Root 1 0 R>>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, x)
    open(out(rel), 'w').write(b)

for i, c in enumerate([(33, 150, 243), (76, 175, 80), (255, 152, 0)]):
    png('file/image/banner/0/banner%d.png' % (i + 1), 160, 64, c)
png('file/image/product/1/prt.png', 64, 64, (96, 125, 139))
png('file/image/product/2/tc.png', 64, 64, (121, 85, 72))
for i in (1, 2, 3):
    png('file/image/contact/%d/a.png' % i, 32, 32, (158, 158, 158))
png('file/image/video/1/face1.png', 160, 90, (63, 81, 181))
png('common/img/qr_code_rgzs.png', 128, 128, (0, 0, 0))
png('common/img/qr_code_its90.png', 128, 128, (0, 0, 0))
pdf('file/src/publicize/1/1.pdf', 'Sample publicity sheet')
pdf('file/src/document/1/prt.pdf', 'Sample document: PRT')
pdf('file/src/document/2/tc.pdf', 'Sample document: thermocouple')
with zipfile.ZipFile(out('version/regongzhushou.apk'), 'w') as z:
    z.writestr(zipfile.ZipInfo('README.txt', (2020, 1, 1, 0, 0, 0)), 'Dummy package served by the stub server.\n')
# a 2-second solid-colour clip for the video list (needs ffmpeg)
subprocess.run(['ffmpeg', '-y', '-loglevel', 'error', '-f', 'lavfi', '-i', 'color=c=0x3f51b5:s=160x90:d=2:r=5', '-c:v', 'libx264',
                '-profile:v', 'baseline', '-pix_fmt', 'yuv420p', '-movflags', '+faststart', out('file/src/video/1/demo1.mp4')], check=True)
